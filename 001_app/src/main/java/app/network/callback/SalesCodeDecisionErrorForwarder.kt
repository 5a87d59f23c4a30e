package app.network.callback

import app.loanlimit.SalesCodeDecisionCallback

/**
 * Forwards a sales code decision failure to
 * [SalesCodeDecisionCallback.onError].
 */
internal class SalesCodeDecisionErrorForwarder(
    private val callback: SalesCodeDecisionCallback
) : Function1<NetworkError, Unit> {

    /**
     * Lets a SalesCodeDecisionCallback serve as a (NetworkError) -> Unit function without changing
     * the error.
     */
    override fun invoke(error: NetworkError) {
        callback.onError(error)
    }
}
