/*
 * Stores typed reason text in the view model only up to 60 characters; longer input is ignored and
 * the previous value stays.
 */
package app.cancellation.ui

import com.teltatix.app.stilib.presentation.screen.pos.tenor.cancelation.TenorCancellationViewModel

internal class ReasonInputHandler(
    private val viewModel: TenorCancellationViewModel
) : (String) -> Unit {

    override fun invoke(input: String) {
        if (input.length <= 60) {
            viewModel.cancellationReasonView.value = input
        }
    }
}
