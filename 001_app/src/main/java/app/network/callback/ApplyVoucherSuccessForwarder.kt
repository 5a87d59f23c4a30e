/*
 * Implements Function1 so a ResponseCallback's onSuccess can be passed wherever an
 * (ApplyVoucherResponse) -> Unit handler is taken. The response is handed over as received.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.ApplyVoucherResponse

/**
 * Forwards an [ApplyVoucherResponse] to [ResponseCallback.onSuccess].
 */
internal class ApplyVoucherSuccessForwarder(
    private val callback: ResponseCallback<ApplyVoucherResponse>
) : Function1<ApplyVoucherResponse, Unit> {

    override fun invoke(response: ApplyVoucherResponse) {
        callback.onSuccess(response)
    }
}
