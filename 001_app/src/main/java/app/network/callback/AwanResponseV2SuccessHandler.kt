/*
 * Forwards each AwanResponseV2 unchanged to onSuccess of the given AwanResponseV2Callback, which
 * is held through its ResponseCallback<AwanResponseV2> type.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.AwanResponseV2
import app.loan.edc.AwanResponseV2Callback

class AwanResponseV2SuccessHandler(callback: AwanResponseV2Callback) :
    (AwanResponseV2) -> Unit {
    val callback: ResponseCallback<AwanResponseV2> = callback

    override fun invoke(response: AwanResponseV2) {
        callback.onSuccess(response)
    }

}
