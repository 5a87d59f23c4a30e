/*
 * Callbacks a map picker screen implements to show progress, errors and a resolved place.
 */
package app.map

import com.teltatix.app.stilib.data.model.response.AwanPlace

internal interface MapPickerView {
    fun hideProgress2()

    fun showError()

    fun showPlace(place: AwanPlace?)

    fun showProgress2()
}
