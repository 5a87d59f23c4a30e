package app.network.callback

import com.teltatix.app.stilib.data.model.response.HandShakeTransactionResponse
import app.edc.hilt.HandShakeTransactionApi

class HandShakeTransactionSuccessHandler(callback: HandShakeTransactionApi) :
    (HandShakeTransactionResponse) -> Unit {
    /**
     * HandShakeTransactionApi serves as the callback and must implement ResponseCallback to
     * compile.
     */
    val callback: ResponseCallback<HandShakeTransactionResponse?> = callback

    override fun invoke(p1: HandShakeTransactionResponse) {
        callback.onSuccess(p1)
    }

}
