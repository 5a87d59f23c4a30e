/*
 * A no-argument callback that clears the saved model's bottom-sheet shown flag each time it runs.
 */
package app.home.handlers

import com.teltatix.app.network.model.lineofcredit.LastLoanDetailsSaverModel

internal class CsBottomSheetDismissAction(
    private val model: LastLoanDetailsSaverModel
) : () -> Unit {
    override fun invoke() {
        model.isCsBottomSheetShown = false
    }
}
