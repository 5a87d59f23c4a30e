/*
 * Passes typed text, trimmed at both ends, to the supplier view's showSearchText.
 */
package app.supplier

class SupplierListSearchListener(private val presenter: SupplierListPresenter) : (String) -> Unit {
    override fun invoke(text: String) {
        presenter.view.showSearchText(text.trim())
    }
}
