package app.network.callback

import com.teltatix.app.stilib.data.model.response.AwanResponse

/**
 * Generic error forwarder for any ResponseCallback<AwanResponse>, tied to no API.
 */
class AwanResponseErrorCallbackHandler(val callback: ResponseCallback<AwanResponse>) :
    (NetworkError) -> Unit {

    override fun invoke(error: NetworkError) {
        callback.onError(error)
    }
}
