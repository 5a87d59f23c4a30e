package app.network.callback

import com.teltatix.app.stilib.data.model.response.AwanResponse

class AwanResponseErrorHandler(callback: ResponseCallback<AwanResponse>) :
    (NetworkError) -> Unit {
    /**
     * EdcApi must implement ResponseCallback<AwanResponse> for this assignment to compile.
     */
    val callback: ResponseCallback<AwanResponse> = callback

    override fun invoke(error: NetworkError) {
        callback.onError(error)
    }
}
