/*
 * Adds result lists, search text and a string emitter hookup to BaseView for the places screen.
 */
package app.supplier

import io.reactivex.ObservableEmitter
import app.base.BaseView

interface PlacesView : BaseView {
    fun showSearchResults(provinces: List<String>)
    fun showPlaceResults(cities: List<String>)
    fun setLocationListener(emitter: ObservableEmitter<String>)
    fun showSearchText(text: String)
}
