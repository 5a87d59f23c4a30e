/*
 * Base for activities with the same lifecycle as BaseActivity. It names the screen for analytics,
 * shows one reusable progress dialog and guarded alerts for the BaseView callbacks, installs a
 * toolbar as the action bar on setContentView and disposes the presenter on destroy. Its alerts
 * can also carry a DialogDelegateClickListener. It has no camera, title or home-as-up helpers. The
 * lateinit fields must be set from outside before trackEvent runs.
 */
package app.base

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.lambdas.DialogHelper
import androidx.appcompat.widget.Toolbar
import analytics.AnalyticsProvider
import app.analytics3.AnalyticsTracker
import app.kyc.store.UserPrefs
import app.network.callback.AwanRepository
import app.network.callback.NetworkError
import app.ui.progress.ProgressDialog
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.EventTrackerModel
import logging.AppLog
import reporting.ErrorReporter

abstract class BaseDialogActivity<P : BasePresenter<*>> : AppCompatActivity(), BaseView{

    lateinit var preferences: UserPrefs

    lateinit var eventTracker: AnalyticsTracker

    /**
     * Disposed in onDestroy; nothing in this class assigns it.
     */
    var presenter: P? = null

    lateinit var apiService: AwanRepository
    var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // For example, ConfirmDialogActivity is reported as "ConfirmDialog".
        val screenName = this::class.java.simpleName.replace("Activity", "")
        AnalyticsProvider.getInstance().setCurrentScreen(this, screenName, screenName)
    }

    fun dismissProgressDialog() {
        // Skipped while finishing or destroyed, and the field then keeps the dialog until
        // onDestroy clears it.
        if (isScreenActive()) {
            if (null != progressDialog) {
                progressDialog!!.dismiss()
                progressDialog = null
            }
        }
    }

    override fun onDestroy() {
        // hideProgress is guarded by isScreenActive and may do nothing here, so the next lines
        // dismiss the dialog and null it unconditionally.
        hideProgress()
        progressDialog?.dismiss()
        progressDialog = null
        presenter?.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun handleError(errorResponse: NetworkError) {
        // Hides progress, then shows the error's message in a cancelable alert through showError.
        hideProgress()
        showError(errorResponse.errorMessage())
    }

    fun isScreenActive(): Boolean {
        return !isDestroyed && !isFinishing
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
            // Created lazily once; later calls reuse it and show it only when it is hidden.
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
                        listener: DialogInterface.OnClickListener? = null,
                        delegate: DialogDelegateClickListener? = null,
                        cancelable: Boolean = true) {
        if (isScreenActive()) {
            // The delegate is forwarded to DialogHelper here, and a null builder shows nothing.
            val builder = DialogHelper.createAlertDialog(this, title, message, positiveButton, null, listener, delegate)
            builder?.setCancelable(cancelable)
            builder?.run {
                // Exceptions from show are logged and reported instead of propagating.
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
        // The ids come from preferences, so preferences and eventTracker must be initialised
        // before this is called.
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
        // Looks up the toolbar after inflation; a layout without R.id.toolbar leaves the action
        // bar unchanged.
        findViewById<Toolbar>(R.id.toolbar)?.let(::setSupportActionBar)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        findViewById<Toolbar>(R.id.toolbar)?.let(::setSupportActionBar)
        // Overwrites all systemUiVisibility flags with the light status bar flag on API 23 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
