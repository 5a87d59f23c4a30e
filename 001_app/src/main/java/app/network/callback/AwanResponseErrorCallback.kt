/*
 * A function object that passes any NetworkError straight to the wrapped AwanResponse callback's
 * onError.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.AwanResponse

class AwanResponseErrorCallback(private val callback: ResponseCallback<AwanResponse>) : (NetworkError) -> Unit {
    override fun invoke(error: NetworkError) {
        callback.onError(error)
    }
}
