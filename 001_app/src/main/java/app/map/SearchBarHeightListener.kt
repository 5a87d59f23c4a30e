/*
 * Pads the top of the map by the search bar's measured height plus 12dp after layout, so map
 * controls sit below the bar.
 */
package app.map

import android.os.RemoteException
import android.util.TypedValue
import android.view.ViewTreeObserver
import com.teltatix.app.stilib.ui.activity.kyc.map.MapPickerActivity
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.maps.GoogleMap

internal class SearchBarHeightListener(
    private val activity: MapPickerActivity,
    private val mapDelegate: GoogleMap
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removing the listener first makes it run only once, on the first layout pass, when the
        // height is known.
        activity.containerSearch.viewTreeObserver.removeOnGlobalLayoutListener(this)

        val height = activity.containerSearch.height
        val paddingHorizontalPixels = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            12f,
            activity.resources.displayMetrics
        ).toInt()

        try {
            mapDelegate.setPadding(0, height + paddingHorizontalPixels, 0, 0)
        } catch (e: RemoteException) {
            // A remote failure is rethrown unchecked as RuntimeRemoteException.
            throw RuntimeRemoteException(e)
        }
    }
}
