package app.network.callback

import app.paymentmethod.PaymentMethodListener

/**
 * Forwards a payment method failure to [PaymentMethodListener.onError].
 */
internal class PaymentMethodErrorForwarder(
    private val callback: PaymentMethodListener
) : Function1<NetworkError, Unit> {

    /**
     * Passes the NetworkError straight to the listener without changing it.
     */
    override fun invoke(error: NetworkError) {
        callback.onError(error)
    }
}
