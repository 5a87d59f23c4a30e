/*
 * Base screen for BaseView activities: on creation it reports a screen name to analytics, and
 * after a layout is set it installs an optional toolbar and dark status-bar icons. showProgress
 * and hideProgress share the single dialog field, handleError hides that dialog before showing the
 * error text as an alert, and onDestroy dismisses it so nothing outlives the activity.
 */
package app.base

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.analytics3.AnalyticsTracker
import app.kyc.store.UserPrefs
import app.map.LocationSettingsDialogListener
import app.network.callback.NetworkError
import app.ui.progress.ProgressDialog
import com.teltatix.app.R
import javax.inject.Inject
import analytics.AnalyticsProvider
import app.lambdas.DialogHelper
import logging.AppLog
import reporting.ErrorReporter

abstract class BaseActivity2 : AppCompatActivity(), BaseView {

    @Inject
    lateinit var preferences: UserPrefs
    @Inject
    lateinit var eventTracker: AnalyticsTracker

    /**
     * The progress dialog on screen, or null; every dismissal resets it to null so showProgress
     * can create a new one.
     */
    var dialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // provide detail activity class name in ScreenName parameter
        var screenName = javaClass.simpleName
        // Every "Activity" is removed, so "LoginActivity" reports as "Login".
        screenName = screenName.replace("Activity", "")
        AnalyticsProvider.getInstance().setCurrentScreen(this, screenName, screenName)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        if(toolbar!=null) setSupportActionBar(toolbar)

        // Light status bar (dark status bar icons)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The assignment replaces any other system UI flags rather than adding to them, and
            // the flag needs API 23.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow arrives as android.R.id.home and acts like back.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    protected fun setActionBarTitle(title: String) {
        supportActionBar?.setTitle(title)
    }

    protected fun showUpNavigation() {
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }
    }

    fun hasLocationPermission(): Boolean {
        // Below API 23 permissions come at install, so the result is true; otherwise fine and
        // coarse location must both be granted.
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED))
    }

    fun dismissDialog() {
        dialog?.let {
            it.dismiss()
            dialog = null
        }
    }

    override fun showProgress() {
        // The null check stops a second dialog from stacking on the first, and nothing is shown
        // while the activity is finishing.
        if (dialog == null && !isFinishing) {
            dialog = ProgressDialog(this).apply {
                message = getString(R.string.please_wait_)
                show()
            }
        }
    }

    override fun hideProgress() = dismissDialog()

    /**
     * The message is passed as showAlertDialog's title, with no separate message.
     */
    override fun showError(errorMessage: String) = showAlertDialog(errorMessage)

    override fun handleError(errorResponse: NetworkError) {
        hideProgress()
        showError(errorResponse.errorMessage())
    }

    override fun onDestroy() {
        dismissDialog()
        super.onDestroy()
    }

    fun showAlertDialog(
        title: String,
        message: String? = null,
        listener: LocationSettingsDialogListener? = null,
        cancellable: Boolean = true
    ) {
        // No alert is shown on a destroyed or finishing activity, a null builder is skipped, and a
        // failing show is logged and reported instead of crashing.
        if (!isDestroyed && !isFinishing) {
            val builder = DialogHelper.createAlertDialog(
                this,
                null,
                title,
                message,
                null,
                listener,
                null)
            builder?.setCancelable(cancellable)
            if (builder != null) {
                try {
                    builder.show()
                } catch (e: Exception) {
                    AppLog.error(e.message ?: "", e)
                    ErrorReporter.getInstance().report(e)
                }
            }
        }
    }

}
