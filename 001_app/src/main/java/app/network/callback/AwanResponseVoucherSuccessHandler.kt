/*
 * Success half of the voucher handler pair: invoking this (AwanResponse) -> Unit calls onSuccess
 * on the wrapped callback once per response, and AwanResponseVoucherErrorHandler covers failures.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.AwanResponse

class AwanResponseVoucherSuccessHandler (callback : ResponseCallback<AwanResponse>) :
        (AwanResponse) -> Unit{
    /**
     * The voucher screen's callback receives the response unchanged.
     */
    val callback: ResponseCallback<AwanResponse> = callback

    override fun invoke(response: AwanResponse) {
        callback.onSuccess(response)
    }
}
