/*
 * Adapts a ResponseCallback to a plain function; invoking it with a MultipleLoansRepaymentResponse
 * passes that response to onSuccess.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.MultipleLoansRepaymentResponse

class MultipleLoansRepaymentSuccessCallback(private val callback: ResponseCallback<MultipleLoansRepaymentResponse>) : (MultipleLoansRepaymentResponse) -> Unit {
    override fun invoke(response: MultipleLoansRepaymentResponse) {
        callback.onSuccess(response)
    }
}
