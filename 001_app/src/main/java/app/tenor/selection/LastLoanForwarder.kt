/*
 * Wraps a callback as a function object that hands each last-loan response straight to it.
 */
package app.tenor.selection

import com.teltatix.app.stilib.data.model.response.LastLoanTransactionResponse

class LastLoanForwarder(
    private val onLastLoanLoaded: (LastLoanTransactionResponse) -> Unit
) : Function1<LastLoanTransactionResponse, Unit> {
    override fun invoke(response: LastLoanTransactionResponse) = onLastLoanLoaded(response)
}
