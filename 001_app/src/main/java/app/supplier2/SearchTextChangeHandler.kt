/*
 * Function object that trims surrounding whitespace from search text and hands the result to the
 * view's setSearchQuery.
 */
package app.supplier2

class SearchTextChangeHandler(private val presenter: SupplierSelectionPresenter) : Function1<String, Unit> {
    override fun invoke(text: String) {
        val trimmedText = text.trim()
        presenter.view.setSearchQuery(trimmedText)
    }
}
