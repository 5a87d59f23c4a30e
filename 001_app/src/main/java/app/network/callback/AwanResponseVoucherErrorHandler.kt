/*
 * Error half of the voucher handler pair: each NetworkError goes straight to the wrapped
 * callback's onError, with no logging or translation.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.AwanResponse

class AwanResponseVoucherErrorHandler(callback : ResponseCallback<AwanResponse>)
    : (NetworkError) -> Unit{
    val callback: ResponseCallback<AwanResponse> = callback

    override fun invoke(error: NetworkError) {
        callback.onError(error)
    }
}
