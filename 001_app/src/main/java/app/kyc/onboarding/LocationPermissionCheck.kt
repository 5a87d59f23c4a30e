/*
 * Checks whether the GPS or network location provider is enabled before fetching a location for
 * onboarding. If either is on, it runs CurrentLocationFetcher on the main dispatcher with the
 * activity's presenter. Otherwise it shows a dialog whose positive button goes through
 * LocationSettingsClickListener and whose negative button uses DialogDismissClickListener.
 */
package app.kyc.onboarding

import android.app.AlertDialog
import android.content.Context
import android.location.LocationManager
import com.teltatix.app.R
import com.teltatix.app.stilib.ui.activity.kyc.regular.onboard.OnboardingKycActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.base.DialogDismissClickListener
import app.base.LocationSettingsClickListener

class LocationPermissionCheck(private val activity: OnboardingKycActivity) : () -> Unit {
    override fun invoke() {
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        // The three cases together mean at least one provider is enabled; only both providers off
        // reaches the dialog.
        if ((networkEnabled && gpsEnabled) || (!networkEnabled && gpsEnabled) || (networkEnabled && !gpsEnabled)) {
            // When the activity has no presenter, nothing is fetched and no dialog appears.
            activity.presenter?.let { presenter ->
                CoroutineScope(Dispatchers.Main).launch {
                    CurrentLocationFetcher(presenter, activity).invoke()
                }
            }
        } else {
            // Because setCancelable(false) is set, back or an outside tap cannot close this
            // dialog; the user must pick one of the two buttons.
            AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.gps_required))
                .setMessage(activity.getString(R.string.gps_enable_message))
                .setPositiveButton(activity.getString(R.string.enable), LocationSettingsClickListener(activity))
                .setNegativeButton(activity.getString(R.string.cancel), DialogDismissClickListener())
                .setCancelable(false)
                .show()
        }
    }
}
