/*
 * Implements Function1 so a PaymentMethodListener's onSuccess can be passed wherever a
 * (PaymentMethodResponse) -> Unit handler is taken. The response is handed over as received, with
 * no checks.
 */
package app.network.callback

import app.paymentmethod.PaymentMethodListener
import com.teltatix.app.stilib.data.model.response.PaymentMethodResponse

/**
 * Forwards a [PaymentMethodResponse] to [PaymentMethodListener.onSuccess].
 */
internal class PaymentMethodSuccessForwarder(
    private val callback: PaymentMethodListener
) : Function1<PaymentMethodResponse, Unit> {

    override fun invoke(response: PaymentMethodResponse) {
        callback.onSuccess(response)
    }
}
