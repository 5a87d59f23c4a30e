/*
 * Function object forwarding each NetworkError unchanged to the wrapped
 * ResponseCallback<AwanResponse>'s onError; it neither inspects nor logs the error.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.AwanResponse

class AwanResponseTempoErrorHandler(callback: ResponseCallback<AwanResponse>) :
        (NetworkError) -> Unit{
    val callback: ResponseCallback<AwanResponse> = callback

    override fun invoke(error: NetworkError) {
        callback.onError(error)
    }
}
