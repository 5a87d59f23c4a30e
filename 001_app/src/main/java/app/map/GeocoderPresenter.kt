/*
 * Keeps a Geocoder and a MapPickerView as private constructor properties.
 */
package app.map

import android.location.Geocoder

internal class GeocoderPresenter(
    private val geocoder: Geocoder,
    private val view: MapPickerView
)
