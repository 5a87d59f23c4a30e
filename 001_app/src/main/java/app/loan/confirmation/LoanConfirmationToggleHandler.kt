package app.loan.confirmation

import com.teltatix.app.stilib.presentation.screen.pos.loan.LoanConfirmationViewModel

/**
 * Handler for toggle switch events; stores the new value in the view model.
 */
class LoanConfirmationToggleHandler(
    private val viewModel: LoanConfirmationViewModel
) : (Boolean) -> Unit {

    /**
     * Writes the toggle value straight into the view model's agreement state.
     */
    override fun invoke(value: Boolean) {
        viewModel.loadingStatus.value = value
    }
}
