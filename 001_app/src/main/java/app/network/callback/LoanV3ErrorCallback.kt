/*
 * A function object that forwards each NetworkError to the wrapped LoanV3Response callback's
 * onError.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.LoanV3Response

class LoanV3ErrorCallback(private val callback: ResponseCallback<LoanV3Response>) : (NetworkError) -> Unit {
    override fun invoke(error: NetworkError) {
        callback.onError(error)
    }
}
