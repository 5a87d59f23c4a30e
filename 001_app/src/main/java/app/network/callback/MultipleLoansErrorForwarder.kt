/*
 * Implements Function1 so a ResponseCallback's onError can serve as a (NetworkError) -> Unit
 * handler. The error reaches onError unchanged, and onSuccess is never called from here.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.MultipleLoansRepaymentResponse

/**
 * Forwards a multiple-loans repayment failure to [ResponseCallback.onError].
 */
internal class MultipleLoansErrorForwarder(
    private val callback: ResponseCallback<MultipleLoansRepaymentResponse>
) : Function1<NetworkError, Unit> {

    override fun invoke(error: NetworkError) {
        callback.onError(error)
    }
}
