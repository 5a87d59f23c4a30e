package app.supplier

import app.base.BaseView

interface PlacesView : BaseView {
    /**
     * Filled by searchPlacesByLocation, while showPlaceResults is filled by searchPlacesByQuery.
     */
    fun showSearchResults(provinces: List<String>)
    fun showPlaceResults(cities: List<String>)
    fun setLocationListener(listener: jw.a0_2.a_2<String>)
    fun showSearchText(text: String)
}
