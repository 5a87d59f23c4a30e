/*
 * Error side of the handshake-transaction request: invoking it with a NetworkError calls onError
 * on the wrapped ResponseCallback<HandShakeTransactionResponse>, nothing more.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.HandShakeTransactionResponse

class HandShakeTransactionErrorHandler(callback: ResponseCallback<HandShakeTransactionResponse>) :
    (NetworkError) -> Unit {
    val callback: ResponseCallback<HandShakeTransactionResponse> = callback

    override fun invoke(error: NetworkError) {
        callback.onError(error)
    }
}
