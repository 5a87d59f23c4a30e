/*
 * Implements Function1 so a ResponseCallback's onError can be passed wherever a (NetworkError) ->
 * Unit handler is taken. The error is passed on unchanged.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.ApplyVoucherResponse

/**
 * Forwards an apply-voucher failure to [ResponseCallback.onError].
 */
internal class ApplyVoucherErrorForwarder(
    private val callback: ResponseCallback<ApplyVoucherResponse>
) : Function1<NetworkError, Unit> {

    override fun invoke(error: NetworkError) {
        callback.onError(error)
    }
}
