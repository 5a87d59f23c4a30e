/*
 * Runs the location check that comes before eligibility. If the GPS or network provider is on, it
 * shows loading, waits for a location on the IO dispatcher and asks the headless service whether
 * the app may open at that latitude and longitude, with EligibilityCallback handling the result.
 * If both providers are off, it shows a dialog asking the user to enable location.
 */
package app.login

import android.app.AlertDialog
import android.content.Context
import android.location.LocationManager
import androidx.lifecycle.lifecycleScope
import app.di20.DismissDialogListener
import app.di20.LoginLocationSettingsListener
import app.callbacks.OpenAppEligibilityFailureCallback
import app.callbacks.OpenAppEligibilitySuccessHandler
import com.teltatix.app.R
import com.teltatix.app.auth.login.LoginActivity
import functional.applyDefaultSchedulers
import functional.subscribeWithCallbacks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CheckLocationServicesAction(val activity: LoginActivity) :
    () -> Unit {

    override fun invoke() {
        val locationManager =
            activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        val hasGpsProvider =
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val hasNetworkProvider =
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        when {
            // The three clauses hold whenever at least one provider is on, the same as
            // hasGpsProvider || hasNetworkProvider; for example GPS off and network on matches the
            // third clause, and only both off reaches the dialog.
            hasNetworkProvider && hasGpsProvider ||
                (!hasNetworkProvider && hasGpsProvider) ||
                (hasNetworkProvider && !hasGpsProvider) -> {
                // lifecycleScope cancels this coroutine when the activity is destroyed, which also
                // ends the location wait.
                activity.lifecycleScope.launch {
                    val loginPresenter = activity.presenter
                    // Without a presenter nothing runs, not even the loading indicator.
                    if (loginPresenter != null) {
                        loginPresenter.view.showLoading()
                        withContext(Dispatchers.IO) {
                            // If no location is returned, the block is skipped and loading is
                            // hidden below, back on the main thread.
                            loginPresenter
                                .locationClient.awaitLocation(3000, 100)
                                ?.let { location ->
                                    val callback = EligibilityCallback(loginPresenter)
                                    // On success EligibilityCallback hides the loading indicator;
                                    // a failure goes to the view's handleError instead.
                                    val disposable = loginPresenter.repository
                                        .headlessService
                                        .checkOpenAppEligibility(
                                            location.latitude,
                                            location.longitude
                                        )
                                        .applyDefaultSchedulers()
                                        .subscribeWithCallbacks(
                                            OpenAppEligibilitySuccessHandler(callback),
                                            OpenAppEligibilityFailureCallback(callback)
                                        )
                                    // The subscription is kept in the presenter's disposables
                                    // alongside its other subscriptions.
                                    loginPresenter.disposables.add(disposable)
                                }
                        } ?: loginPresenter.view.hideLoading()
                    }
                }
            }
            else -> {

                // The dialog cannot be closed by a back press or an outside tap, so the user must
                // pick enable or cancel.
                AlertDialog
                    .Builder(activity)
                    .setTitle(activity.getString(R.string.gps_required))
                    .setMessage(activity.getString(R.string.gps_enable_message))
                    .setPositiveButton(
                        activity.getString(R.string.enable),
                        LoginLocationSettingsListener(activity)
                    )
                    .setNegativeButton(activity.getString(R.string.cancel), DismissDialogListener())
                    .setCancelable(false)
                    .show()

            }
        }
    }

}
