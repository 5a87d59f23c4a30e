package app.network.callback

import com.teltatix.app.stilib.data.model.response.AwanResponse
import tempo.TempoApi

class AwanResponseTempoErrorHandler(callback: TempoApi) :
        (NetworkError) -> Unit{
    /**
     * Error counterpart of AwanResponseTempoSuccessHandler, bound to the same TempoApi type.
     */
    val callback: ResponseCallback<AwanResponse?> = callback

    override fun invoke(error: NetworkError) {
        callback.onError(error)
    }
}
