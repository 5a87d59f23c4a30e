/*
 * Wraps an AwanResponse ResponseCallback as a function that forwards each NetworkError it receives
 * to onError.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.AwanResponse

class AwanErrorCallback(private val callback: ResponseCallback<AwanResponse>) : (NetworkError) -> Unit {
    override fun invoke(error: NetworkError) {
        callback.onError(error)
    }
}
