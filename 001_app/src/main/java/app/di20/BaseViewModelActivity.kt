/*
 * Generic base activity for screens with a BasePresenter, adding injected data sources and event
 * tracking to loading, error, logout and toolbar handling. Loading and alert display live in
 * companion functions that take the activity, check isActivityActive and reach its private
 * progressDialog. The BaseView overrides delegate to those functions. handleError routes a 401 to
 * LogoutDelegation.doLogout, whose success starts LoginActivity in a new task, and shows the
 * message for any other code or a missing one. onDestroy tears down in a fixed order, and both
 * setContentView overloads install the optional toolbar.
 */
package app.di20

import analytics.AnalyticsTracker
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.app.AppCompatDelegate
import analytics.AnalyticsProvider
import logging.AppLog
import reporting.ErrorReporter
import app.callbacks.ApiError
import app.callbacks.NetworkGateway
import app.callbacks.RegistrationService
import app.di.PrefsReader
import app.dialog.LoadingDialog
import app.geolocation.GeoLocationRepo
import app.lambdas.DialogHelper
import app.lambdas.LocaleContextWrapper
import app.local.dao.OpenAppLocationStore
import com.teltatix.app.base.delegate.logout.LogoutDelegation
import app.logout.LogoutView
import com.teltatix.app.R
import com.teltatix.app.auth.login.LoginActivity
import com.teltatix.app.network.model.EventTrackerModel
import com.google.android.material.snackbar.Snackbar
import featureflag.FeatureFlagConfig
import prefs.AppPreferences

abstract class BaseViewModelActivity<P : BasePresenter<*>> : AppCompatActivity(), BaseView, LogoutView {

    /**
     * Never assigned here; onDestroy calls dispose on it only if a subclass has set it.
     */
    var presenter: P? = null

    /**
     * Holds this activity as its view between onCreate and onDestroy; onDestroy disposes its
     * disposables.
     */
    val activityHolder = LogoutDelegation()
    /**
     * These lateinit fields are assigned from outside this class. trackEvent reads eventTracker
     * and preferences, so calling it before they are set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventTracker: AnalyticsTracker

    lateinit var preferences: AppPreferences

    lateinit var appConfig: PrefsReader
    lateinit var featureFlagConfig: FeatureFlagConfig

    lateinit var openAppLocationDao: OpenAppLocationStore

    lateinit var apiService: NetworkGateway
    lateinit var authApiService: RegistrationService

    lateinit var geoLocationRepo: GeoLocationRepo

    /**
     * Private, but the companion's showProgressDialog creates and shows it; dismissProgressDialog
     * clears it.
     */
    private var progressDialog: LoadingDialog? = null

    /**
     * The dialog, if any, is dismissed and forgotten, also from onDestroy.
     */
    fun dismissProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    fun setActionBarTitle(title: String) {
        supportActionBar?.setTitle(title)
    }

    fun enableHomeButton() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    fun trackEvent(eventName: String, source: String) {
        // Merchant and GA ids are read from preferences on each call, and journey always starts as
        // an empty list.
        val body = EventTrackerModel(
            eventName = eventName,
            journey = mutableListOf(),
            source = source,
            properties = EventTrackerModel.Properties(merchantId = preferences.getLoginMerchantId(), gaId = preferences.getGaId())
        )

        eventTracker.track(body)
    }

    /**
     * Dialogs are only shown while this holds, since a window cannot be added to a
     * finishing or destroyed activity.
     */
    fun isActivityActive(): Boolean {
        return !isDestroyed && !isFinishing
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleContextWrapper(
                newBase).applyIndonesianLocale())
    }

    override fun onLogoutSuccess() {
        val intent = Intent(this, LoginActivity::class.java).apply {
            this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
        this.finish()
    }

    override fun handleError(error: ApiError) {
        hideLoading()
        // For example, code 401 logs out, while code 500 or a null code shows errorMessage; a null
        // errorMessage is shown as an empty string.
        error.code?.let {
            when (it) {
                401 -> {
                    activityHolder.doLogout(this.applicationContext, false)
                }
                else -> showErrorMessage(error.errorMessage.orEmpty())
            }
        } ?: showErrorMessage(error.errorMessage.orEmpty())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityHolder.view = this

        val activityName = this.javaClass.simpleName
        val screenName = activityName.replace("Activity", "")

        AnalyticsProvider.getInstance().setCurrentScreen(this, screenName, screenName)
    }

    override fun onDestroy() {
        // Order: dismiss the dialog, detach the view, run activityHolder.disposables.dispose(), dispose
        // the presenter, then super.
        hideLoading()
        activityHolder.view = null
        activityHolder.disposables.dispose()
        presenter?.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            android.R.id.home -> {
                onBackPressed()

                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onLogoutError(errorMsg: String) {
        if (!errorMsg.isBlank()) {
            // The toast is built on the application context, so it does not hold a reference to
            // this activity.
            Toast.makeText(this.applicationContext, errorMsg, Toast.LENGTH_SHORT).show()
        }
    }

    override fun hideLoading() {
        dismissProgressDialog()
    }

    override fun showLoading() {
        // Delegates to the companion, which does nothing while the activity is finishing or
        // destroyed.
        showProgressDialog(this)
    }

    override fun showErrorMessage(message: String) {
        showAlertDialog(this, message = message)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)

        this.findViewById<Toolbar>(R.id.toolbar)?.let {
            this.setSupportActionBar(it)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Use a dark icons
            this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    override fun setContentView(view: View?) {
        // Repeats the layout-resource overload's setup, so content set as a View also gets the
        // toolbar and the light status bar.
        super.setContentView(view)

        this.findViewById<Toolbar>(R.id.toolbar)?.let {
            this.setSupportActionBar(it)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Use a dark icons
            this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    override fun showProgress() {
    }

    companion object {

        /**
         * The message is read before the activity check. One dialog per activity is created lazily
         * and shown only while hidden, so repeated calls do not stack.
         */
        fun showProgressDialog(activity: BaseViewModelActivity<*>) {
            val message = activity.getString(R.string.please_wait_)

            if (activity.isActivityActive()) {
                if (activity.progressDialog == null) {
                    activity.progressDialog = LoadingDialog(activity)
                    activity.progressDialog?.message = message
                }
                if (activity.progressDialog?.isShowing == false) {
                    activity.progressDialog?.show()
                }
            }
        }

        /**
         * Nothing shows when the activity is inactive or createAlertDialog returns null. An
         * exception from show() is caught, logged and reported, and is not
         * rethrown.
         */
        fun showAlertDialog(activity: BaseViewModelActivity<*>, title: String? = null, message: String, positiveText: String? = null, listener: DialogInterface.OnClickListener? = null, cancelable: Boolean = true) {
            if (activity.isActivityActive()) {
                // A null title or positive text is passed to createAlertDialog as is, and
                // cancelable is applied to the built dialog before show.
                DialogHelper.createAlertDialog(
                    context = activity,
                    title = title,
                    message = message,
                    positiveButtonText = positiveText,
                    positiveButtonClick = listener
                )?.apply {
                    setCancelable(cancelable)
                }?.let {
                    try {
                        it.show()
                    } catch (e: Exception) {
                        AppLog.v(e.message.orEmpty())
                        ErrorReporter.getInstance().report(e)
                    }
                }
            }
        }

        /**
         * Shows a LENGTH_LONG snackbar, found from parent, with the given message.
         */
        fun showSnackbar(activity: BaseViewModelActivity<*>, parent: View, message: String, onClickListener: View.OnClickListener? = null) {
            Snackbar
                .make(parent, message, Snackbar.LENGTH_LONG)
                .show()
        }
    }

}
