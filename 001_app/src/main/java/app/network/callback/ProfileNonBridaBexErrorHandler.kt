package app.network.callback

import com.teltatix.app.stilib.data.model.response.ProfileNonBridaBexResponse
import app.supplier.ProfileNonBridaBexCallback

class ProfileNonBridaBexErrorHandler(callback: ProfileNonBridaBexCallback) :
    (NetworkError) -> Unit{
    /**
     * Same callback type as ProfileNonBridaBexSuccessHandler, so one callback receives both
     * outcomes.
     */
    val callback: ResponseCallback<ProfileNonBridaBexResponse> = callback

    override fun invoke(error: NetworkError) {
        callback.onError(error)
    }
}
