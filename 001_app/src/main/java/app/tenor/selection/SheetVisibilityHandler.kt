/*
 * Function object that forwards a Boolean into the view model's submittingView state, for use
 * wherever a (Boolean) -> Unit is expected.
 */
package app.tenor.selection

import com.teltatix.app.stilib.presentation.screen.pos.tenor.selection.TenorSelectionViewModel

class SheetVisibilityHandler(
    private val viewModel: TenorSelectionViewModel
) : Function1<Boolean, Unit> {
    /**
     * Writes the flag into viewModel.submittingView unchanged.
     */
    override fun invoke(visible: Boolean) {
        viewModel.submittingView.value = visible
    }
}
