package app.home.handlers

internal class LoanListLoadedCallback(
    private val presenter: OrderPresenter
) : (List<*>?) -> Unit {
    /**
     * The loaded list, null or not, is ignored. Any completion hides the draft sheet.
     */
    override fun invoke(p1: List<*>?) {
        presenter.view.hideOrderDraftSheet()
    }
}
