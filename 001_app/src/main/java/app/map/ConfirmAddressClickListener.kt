/*
 * Confirms the picked map location: it hides the soft keyboard, then returns the selected place's
 * address and coordinates with the activity's positionId as an OK result and closes the activity.
 */
package app.map

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.teltatix.app.stilib.ui.activity.kyc.map.MapPickerActivity

internal class ConfirmAddressClickListener(
    private val activity: MapPickerActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
            as InputMethodManager
        // The keyboard is hidden before the null check, so it closes even when no place is chosen.
        inputMethodManager.hideSoftInputFromWindow(
            activity.window.decorView.windowToken,
            0
        )
        // With no place selected the activity stays open and sets no result.
        activity.selectedPlace?.let { place ->
            val intent = Intent().apply {
                putExtra("address", place.address)
                putExtra("latitude", place.latitude)
                putExtra("longitude", place.longitude)
                putExtra("positionId", activity.positionId)
            }
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }
}
