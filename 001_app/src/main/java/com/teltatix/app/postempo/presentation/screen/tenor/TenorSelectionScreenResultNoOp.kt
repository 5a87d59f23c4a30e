/*
 * Callback for a LastLoanTransactionResponse that ignores the response and performs no action.
 */
package com.teltatix.app.postempo.presentation.screen.tenor

import com.teltatix.app.network.model.response.LastLoanTransactionResponse

private object TenorSelectionScreenResultNoOp : Function1<LastLoanTransactionResponse, Unit> {
    override fun invoke(response: LastLoanTransactionResponse) {}
}
