/*
 * Reacts to a location settings result by starting its resolution from the map picker activity
 * when the status code calls for it.
 */
package app.map

import android.content.IntentSender
import com.teltatix.app.stilib.ui.activity.kyc.map.MapPickerActivity
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.LocationSettingsResult

internal class ResolutionResultCallback<R : Result>(
    private val activity: MapPickerActivity
) : ResultCallback<R> {
    override fun onResult(result: R) {
        // R must be a LocationSettingsResult at runtime, or this cast throws.
        val status = (result as LocationSettingsResult).status
        if (status.statusCode == 6) {
            try {
                status.startResolutionForResult(activity, 100)
            } catch (exception: IntentSender.SendIntentException) {
                // A failed intent send is only printed; the activity carries on.
                exception.printStackTrace()
            }
        }
    }
}
