/*
 * Implements Function1 so a VerificationCallback's onSuccess can be passed wherever a
 * (PrivyVerificationResponse) -> Unit handler is taken. The response is handed over as received,
 * with no checks.
 */
package app.network.callback

import app.pririvik.VerificationCallback
import com.teltatix.app.stilib.data.model.response.PrivyVerificationResponse

/**
 * Forwards a [PrivyVerificationResponse] to [VerificationCallback.onSuccess].
 */
internal class PrivyVerificationSuccessForwarder(
    private val callback: VerificationCallback
) : Function1<PrivyVerificationResponse, Unit> {

    override fun invoke(response: PrivyVerificationResponse) {
        callback.onSuccess(response)
    }
}
