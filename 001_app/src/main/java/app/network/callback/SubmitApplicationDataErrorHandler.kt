/*
 * Behaves the same as SubmitApplicationDataErrorCallbackHandler: each NetworkError from the
 * application data submission passes unchanged to the callback's onError.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.SubmitApplicationDataResponse

class SubmitApplicationDataErrorHandler(callback: ResponseCallback<SubmitApplicationDataResponse>) :
    (NetworkError) -> Unit {
    val callback: ResponseCallback<SubmitApplicationDataResponse> = callback

    override operator fun invoke(error: NetworkError) {
        callback.onError(error)
    }
}
