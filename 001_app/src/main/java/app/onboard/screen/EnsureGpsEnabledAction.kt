/*
 * Decides whether the open-app eligibility check can run: if a GPS or network location provider is
 * on, CheckOpenAppEligibilityJob is launched in the view model's scope; if both are off, a dialog
 * asks the user to enable location, with LocationSettingsClickListener on the positive button and
 * DismissDialogListener on the negative.
 */
package app.onboard.screen

import android.app.AlertDialog
import android.content.Context
import android.location.LocationManager
import androidx.lifecycle.viewModelScope
import app.di20.DismissDialogListener
import com.teltatix.app.R
import com.teltatix.app.onboarding.presentation.screen.OnboardViewModel
import kotlinx.coroutines.launch

class EnsureGpsEnabledAction(
    private val context: Context,
    private val viewModel: OnboardViewModel
) : () -> Unit {

    override fun invoke() {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // The three cases amount to gps or network enabled; only both disabled yields false.
        val hasAnyProvider = (networkEnabled && gpsEnabled) || (!networkEnabled && gpsEnabled) || (networkEnabled && !gpsEnabled)

        if (hasAnyProvider) {
            viewModel.viewModelScope.launch {
                CheckOpenAppEligibilityJob(viewModel, context).invoke()
            }
        } else {
            val alertDialog = AlertDialog.Builder(context)
            alertDialog.setTitle(context.getString(R.string.gps_required))
            alertDialog.setMessage(context.getString(R.string.gps_enable_message))
            alertDialog.setPositiveButton(context.getString(R.string.enable), LocationSettingsClickListener(context))
            alertDialog.setNegativeButton(context.getString(R.string.cancel), DismissDialogListener())
            // Back presses and outside taps cannot close the dialog, so the user must pick a
            // button.
            alertDialog.setCancelable(false)
            alertDialog.show()
        }
    }
}
