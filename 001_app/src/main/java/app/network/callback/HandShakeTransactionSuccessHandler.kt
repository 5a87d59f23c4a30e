/*
 * Success side of the handshake-transaction request: each HandShakeTransactionResponse passes
 * as-is to the callback's onSuccess, and HandShakeTransactionErrorHandler takes the failure side.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.HandShakeTransactionResponse

class HandShakeTransactionSuccessHandler(callback: ResponseCallback<HandShakeTransactionResponse>) :
    (HandShakeTransactionResponse) -> Unit {
    val callback: ResponseCallback<HandShakeTransactionResponse> = callback

    override fun invoke(response: HandShakeTransactionResponse) {
        callback.onSuccess(response)
    }

}
