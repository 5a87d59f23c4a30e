/*
 * Trims each keyword and hands it to the presenter's view as the search query.
 */
package app.home.supplierlocation

class SearchQueryListener(private val presenter: LocationPresenter) : Function1<String, Unit> {

  override fun invoke(keyword: String) {
    presenter.view.showSearchQuery(keyword.trim())
  }
}
