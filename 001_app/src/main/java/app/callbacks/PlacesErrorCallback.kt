package app.callbacks

import com.teltatix.app.network.model.response.PlacesResponse

/**
 * Adapts a places result callback into an ApiError function that calls its onError with each
 * error.
 */
class PlacesErrorCallback(callback: ResultCallback<PlacesResponse>) : (ApiError) -> Unit {
    @JvmField
    val callback: ResultCallback<PlacesResponse> = callback

    override fun invoke(error: ApiError) {
        callback.onError(error)
    }
}
