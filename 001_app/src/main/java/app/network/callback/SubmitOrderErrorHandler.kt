package app.network.callback

import com.teltatix.app.stilib.data.model.response.SubmitOrderResponse

class SubmitOrderErrorHandler(callback: ResponseCallback<SubmitOrderResponse>) :
        (NetworkError) -> Unit {
    /**
     * Same callback type as SubmitOrderSuccessHandler, so one SubmitOrderCallback receives both
     * outcomes.
     */
    val callback: ResponseCallback<SubmitOrderResponse> = callback

    override fun invoke(error: NetworkError) {
        callback.onError(error)
    }
}
