/*
 * Function object passing each AwanResponse unchanged to the wrapped callback's onSuccess, for
 * wherever an (AwanResponse) -> Unit is expected.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.AwanResponse

class AwanResponseSuccessHandler(val callback: ResponseCallback<AwanResponse>) :
    (AwanResponse) -> Unit {

    override fun invoke(result: AwanResponse) {
        callback.onSuccess(result)
    }
}
