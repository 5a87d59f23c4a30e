package app.home.supplierlocation

import app.di20.BaseView
import jw.a0_2

interface LocationView : BaseView {
  fun setPlaceListener(listener: a0_2.a_2<String>)
  fun showCities(cities: List<String>)
  fun showProvinces(provinces: List<String>)
  /**
   * Receives the trimmed keyword from SearchQueryListener.
   */
  fun showSearchQuery(query: String)
}
