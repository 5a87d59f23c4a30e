/*
 * Forwards a Boolean checked value to viewModel.checkedState through its update method.
 */
package com.teltatix.app.postempo.presentation.screen.tenor

private class TenorSelectionSalesCheckedChange(private val viewModel: TenorSelectionViewModel) :
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        viewModel.checkedState.update(p1)
    }
}
