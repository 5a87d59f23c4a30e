/*
 * Base for activities. On create it reports the screen to analytics. It keeps one reusable
 * progress dialog and shows guarded alert dialogs for the BaseView callbacks. It installs a
 * toolbar as the action bar whenever content is set, and disposes the presenter on destroy. Dialog
 * work happens only while isScreenActive holds. The lateinit fields are not assigned here, so they
 * must be set from outside before trackEvent is used.
 */
package app.base

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.lambdas.DialogHelper
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import analytics.AnalyticsProvider
import app.analytics3.AnalyticsTracker
import app.kyc.store.UserPrefs
import app.network.callback.AwanRepository
import app.network.callback.NetworkError
import app.payment.guide.PaymentMethodPresenter
import app.ui.progress.ProgressDialog
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.EventTrackerModel
import logging.AppLog
import reporting.ErrorReporter

abstract class BaseActivity<P : BasePresenter<*>> : AppCompatActivity(), BaseView {

    /**
     * Like eventTracker and apiService, this is lateinit. Reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preferences: UserPrefs

    lateinit var eventTracker: AnalyticsTracker

    /**
     * Disposed in onDestroy; it stays null unless a subclass or setPresenter assigns it.
     */
    var presenter: P? = null

    lateinit var apiService: AwanRepository
    /**
     * One reused dialog; null means none has been built since the last dismiss.
     */
    var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Strips every "Activity" from the class name, so PaymentActivity is reported as
        // "Payment"; the same string is passed for both arguments.
        val screenName = this::class.java.simpleName.replace("Activity", "")
        AnalyticsProvider.getInstance().setCurrentScreen(this, screenName, screenName)
    }

    fun dismissProgressDialog() {
        // Does nothing once the activity is finishing or destroyed, and the field keeps its
        // dialog.
        if (isScreenActive()) {
            if (null != progressDialog) {
                progressDialog!!.dismiss()
                // Cleared so the next showProgressDialog builds a fresh dialog.
                progressDialog = null
            }
        }
    }

    override fun onDestroy() {
        // hideProgress acts only while isScreenActive holds, which can already be false here. So
        // the dialog is also dismissed and cleared directly below, before the presenter drops its
        // subscriptions.
        hideProgress()
        progressDialog?.dismiss()
        progressDialog = null
        presenter?.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow that enableHomeAsUp shows acts as back, and the event is consumed.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun handleError(errorResponse: NetworkError) {
        // Progress is hidden first so the spinner does not stay up behind the error alert.
        hideProgress()
        showError(errorResponse.errorMessage())
    }

    fun hasCameraPermission(): Boolean {
        // Below API 23 there are no runtime permissions, so on API 22, for example, the result is
        // true whatever checkSelfPermission reports.
        val hasApi = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        val granted = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        return !hasApi || granted
    }

    fun requestCameraPermission() {
        // The result arrives in onRequestPermissionsResult with request code 13, where allGranted
        // can check the grantResults.
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 13)
    }

    fun allGranted(grantResults: IntArray): Boolean {
        // An empty array, such as from a cancelled request, counts as not granted.
        return grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
    }

    fun isScreenActive(): Boolean {
        // Turns false as soon as finish() is called, so the dialog helpers skip a screen that is
        // going away.
        return !isDestroyed && !isFinishing
    }

    fun setPresenter(pres: PaymentMethodPresenter?) {
        presenter = pres as P?
    }

    fun setActionBarTitle(title: String?) {
        supportActionBar?.let {
            it.title = title
        }

    }

    fun enableHomeAsUp() {
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
    }

    override fun hideProgress() {
        dismissProgressDialog()
    }

    override fun showProgress() {
        showProgressDialog()
    }

    fun showProgressDialog() {
        val message = getString(R.string.please_wait_)
        if (isScreenActive()) {
            // Built once and then reused; a second call while it is showing neither stacks nor
            // re-shows a dialog.
            if (progressDialog == null) {
                progressDialog = ProgressDialog(this)
                progressDialog!!.message = message
            }
            if (progressDialog != null && !progressDialog!!.isShowing) {
                progressDialog!!.show()
            }
        }
    }

    fun showAlertDialog(title: String? = null, message: String, positiveButton: String? = null,
                        listener: DialogInterface.OnClickListener? = null, cancelable: Boolean = true) {
        if (isScreenActive()) {
            // A null builder shows nothing; the delegate argument is passed as null here.
            val builder = DialogHelper.createAlertDialog(this, title, message, positiveButton, null, listener, null)
            builder?.setCancelable(cancelable)
            builder?.run {
                // A failing show is logged and reported instead of crashing the screen.
                try {
                    show()
                } catch (e: Exception) {
                    AppLog.logger.log(e.message.orEmpty())
                    ErrorReporter.getInstance().report(e)
                }
            }
        }
    }

    override fun showError(errorMessage: String) {
        showAlertDialog(message = errorMessage)
    }

    fun trackEvent(eventCategory: String, eventAction: String) {
        // The second argument is an empty list, and the merchant and GA ids are read from
        // preferences on each call.
        val event = EventTrackerModel(
            eventCategory,
            arrayListOf(),
            eventAction,
            EventTrackerModel.Properties(
                merchantId = preferences.getLoginMerchantId(),
                gaId = preferences.getGaId()
            )
        )
        eventTracker.trackEvent(event)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // A view with id toolbar becomes the support action bar, which setActionBarTitle and
        // enableHomeAsUp then act on.
        findViewById<Toolbar>(R.id.toolbar)?.let(::setSupportActionBar)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            // Plain assignment replaces any other system UI flags with the light status bar flag
            // on API 23 and up.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        findViewById<Toolbar>(R.id.toolbar)?.let(::setSupportActionBar)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
