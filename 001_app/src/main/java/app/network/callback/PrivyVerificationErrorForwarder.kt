package app.network.callback

import app.pririvik.VerificationCallback

/**
 * Forwards a Privy verification failure to [VerificationCallback.onError].
 */
internal class PrivyVerificationErrorForwarder(
    private val callback: VerificationCallback
) : Function1<NetworkError, Unit> {

    /**
     * Passes the NetworkError straight to the callback without changing it.
     */
    override fun invoke(error: NetworkError) {
        callback.onError(error)
    }
}
