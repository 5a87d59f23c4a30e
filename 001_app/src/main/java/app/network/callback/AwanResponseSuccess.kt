/*
 * Adapts a ResponseCallback<AwanResponse> to a one-argument function, so each response passed to
 * invoke goes straight to onSuccess.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.AwanResponse

class AwanResponseSuccess(callback: ResponseCallback<AwanResponse>) :
    Function1<AwanResponse, Unit> {

    val callback: ResponseCallback<AwanResponse> = callback

    override fun invoke(response: AwanResponse) {
        callback.onSuccess(response)
    }
}
