/*
 * Moves the map picker to the coordinates of a place chosen from the Places selection widget;
 * selection errors are ignored.
 */
package app.map

import com.teltatix.app.stilib.ui.activity.kyc.map.MapPickerActivity
import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener

internal class PlaceSelectedListener(
    private val activity: MapPickerActivity
) : PlaceSelectionListener {
    override fun onPlaceSelected(place: Place) {
        // A place without coordinates falls back to latitude 0.0 and longitude 0.0.
        activity.updateLocation(
            place.latLng?.latitude ?: 0.0,
            place.latLng?.longitude ?: 0.0
        )
    }

    override fun onError(status: Status) {}
}
