/*
 * Passes typed text, trimmed at both ends, to the view's showSearchText.
 */
package app.supplier

class PlacesSearchTextListener(private val presenter: PlacesPresenter) : (String) -> Unit {
    override fun invoke(text: String) {
        presenter.view.showSearchText(text.trim())
    }
}
