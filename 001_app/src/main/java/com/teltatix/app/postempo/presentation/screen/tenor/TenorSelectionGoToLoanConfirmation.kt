/*
 * Function object that passes a LastLoanTransactionResponse unchanged to
 * goToLoanConfirmationScreen, so the navigation lambda fits where a Function1 is expected.
 */
package com.teltatix.app.postempo.presentation.screen.tenor

import com.teltatix.app.network.model.response.LastLoanTransactionResponse

private class TenorSelectionGoToLoanConfirmation(
    private val goToLoanConfirmationScreen: (LastLoanTransactionResponse) -> Unit
) : Function1<LastLoanTransactionResponse, Unit> {
    override fun invoke(response: LastLoanTransactionResponse) {
        goToLoanConfirmationScreen(response)
    }
}
