/*
 * Success side of the application data submission: calling this handler with a
 * SubmitApplicationDataResponse invokes onSuccess on the wrapped callback once, passing the same
 * object, while the matching error handlers take failures.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.SubmitApplicationDataResponse

class SubmitApplicationDataSuccessHandler(callback: ResponseCallback<SubmitApplicationDataResponse>) :
        (SubmitApplicationDataResponse) -> Unit {
    val callback: ResponseCallback<SubmitApplicationDataResponse> = callback

    override operator fun invoke(submitApplicationDataResponse: SubmitApplicationDataResponse) {
        callback.onSuccess(submitApplicationDataResponse)
    }

}
