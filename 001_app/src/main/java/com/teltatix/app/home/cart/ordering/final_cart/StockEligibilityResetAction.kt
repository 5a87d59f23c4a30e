/*
 * A callable that resets the view model's stockEligible flag to false when invoked.
 */
package com.teltatix.app.home.cart.ordering.final_cart

internal class StockEligibilityResetAction(
    private val viewModel: FinalCartViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.stockEligible.value = false
    }
}
