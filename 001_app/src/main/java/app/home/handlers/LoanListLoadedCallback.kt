/*
 * Hides the view's order draft sheet once loans arrive, whatever the list holds.
 */
package app.home.handlers

internal class LoanListLoadedCallback(
    private val presenter: OrderPresenter
) : (List<*>?) -> Unit {
    override fun invoke(loans: List<*>?) {
        presenter.view.hideOrderDraftSheet()
    }
}
