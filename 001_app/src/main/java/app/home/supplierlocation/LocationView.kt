/*
 * Screen contract that takes an emitter for typed search text and shows cities, provinces and the
 * query.
 */
package app.home.supplierlocation

import app.di20.BaseView
import io.reactivex.ObservableEmitter

interface LocationView : BaseView {
  fun setPlaceListener(emitter: ObservableEmitter<String>)
  fun showCities(cities: List<String>)
  fun showProvinces(provinces: List<String>)
  fun showSearchQuery(query: String)
}
