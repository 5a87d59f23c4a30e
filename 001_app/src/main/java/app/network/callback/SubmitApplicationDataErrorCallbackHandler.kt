/*
 * Forwards each NetworkError from submitting application data to onError; invoke is declared as an
 * operator, so instances can be called like functions.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.SubmitApplicationDataResponse

class SubmitApplicationDataErrorCallbackHandler(callback: ResponseCallback<SubmitApplicationDataResponse>) :
    (NetworkError) -> Unit {
    val callback: ResponseCallback<SubmitApplicationDataResponse> = callback

    override operator fun invoke(error: NetworkError) {
        callback.onError(error)
    }
}
