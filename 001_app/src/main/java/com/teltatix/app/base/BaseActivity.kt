/*
 * Serves as the base for MVP activities, giving them shared helpers for dialogs, toasts, the
 * toolbar, the camera permission, the keyboard and analytics. It also handles API errors reported
 * through BaseView. onCreate connects the logout delegation to this activity as its view and
 * reports the screen name to analytics. onDestroy hides any loading dialog, disconnects the
 * delegation, disposes its disposables and detaches the presenter. A 401 error is sent to the
 * logout delegation, and a successful logout opens the KycRouter intent and finishes this
 * activity. The lateinit collaborators must be assigned before helpers that read them run, such as
 * mixpanel or trackBaseMixPanel.
 */
package com.teltatix.app.base

import analytics.AnalyticsProvider
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.teltatix.app.BuildConfig
import com.teltatix.app.R
import com.teltatix.app.base.delegate.logout.LogoutDelegation
import com.teltatix.app.event.EventTracker
import com.teltatix.app.network.AuthApiService
import com.teltatix.app.network.AwanApiService
import com.teltatix.app.network.model.EventTrackerModel
import com.teltatix.app.stored.PreferencesManager
import com.google.android.material.snackbar.Snackbar
import com.mixpanel.android.mpmetrics.MixpanelAPI
import app.lambdas.DialogHelper
import app.callbacks.ApiError
import featureflag.FeatureFlagConfig
import app.dialog.LoadingDialog
import logging.AppLog
import app.logout.LogoutView
import mvp.BasePresenter
import mvp.BaseView
import remoteconfig.RemoteConfig
import reporting.ErrorReporter
import util.KycRouter
import app.lambdas.LocaleContextWrapper

abstract class BaseActivity<P : BasePresenter<*>> : AppCompatActivity(), BaseView, LogoutView {
    /**
     * Nullable so subclasses without a presenter still work; onDestroy detaches the view only when
     * one is set.
     */
    var presenter: P? = null

    /**
     * Reading any of these lateinit fields before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var remoteConfig: RemoteConfig
    lateinit var preferences: PreferencesManager
    lateinit var apiService: AwanApiService
    lateinit var authApiService: AuthApiService
    lateinit var eventTracker: EventTracker
    lateinit var featureFlag: FeatureFlagConfig

    /**
     * A single loading dialog is reused while this activity is alive, and it is reset to null on
     * dismiss.
     */
    private var progressDialog: LoadingDialog? = null

    private val logoutDelegation = LogoutDelegation()

    fun showSnackbar(view: ViewGroup, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * The result comes back to onRequestPermissionsResult with request code 13, and
     * allPermissionsGranted can check its grantResults.
     */
    fun requestCameraPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(android.Manifest.permission.CAMERA),
            REQUEST_CAMERA_PERMISSION
        )
    }

    /**
     * The dialog is created lazily on first use and shown only when it is not already showing, so
     * repeated showLoading calls never stack dialogs. Nothing happens once the activity is
     * finishing or destroyed.
     */
    fun showProgressDialog() {
        val message = getString(R.string.please_wait_)

        if (isValidActivityState()) {
            if (progressDialog == null) {
                progressDialog = LoadingDialog(this).apply {
                    this.message = message
                }
            }
            if (progressDialog?.isShowing == false) {
                progressDialog?.show()
            }
        }
    }

    fun showAlertDialog(
        title: String? = null,
        message: String,
        buttonText: String? = null,
        listener: DialogInterface.OnClickListener? = null,
        cancelable: Boolean = true
    ) {
        if (isValidActivityState()) {
            // The helper may return null, in which case nothing is shown. If show throws, the
            // exception is logged and reported instead of crashing the activity.
            val builder = DialogHelper.createAlertDialog(this, title, message, buttonText, null, listener, null)

            builder?.setCancelable(cancelable)
            builder?.let {
                try {
                    builder.show()
                } catch (e: Exception) {
                    AppLog.log(e.message ?: "")
                    ErrorReporter.getInstance().recordException(e)
                }
            }
        }
    }

    fun hideKeyboard() {
        // Closing the keyboard
        val inputManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(
            window.decorView.windowToken,
            0
        )
    }

    /**
     * Returns false once the activity is finishing or destroyed, and the dialog helpers use this
     * to skip their work.
     */
    fun isValidActivityState(): Boolean {
        return if (isDestroyed || isFinishing) {
            false
        } else {
            true
        }
    }

    fun dismissProgressDialog() {
        // Also runs in onDestroy, where isDestroyed is already true.
        progressDialog?.apply {
            this.dismiss()
            // Cleared so the next showProgressDialog builds a new dialog.
            progressDialog = null
        }
    }

    /**
     * block runs only when the mixPanel flag callback reports enabled, and the flag check is given
     * this activity's lifecycleScope.
     */
    fun mixpanel(block: (MixpanelAPI) -> Unit) {
        featureFlag.mixPanel(
            lifecycleScope
        ) { isEnabled ->
            if (isEnabled) {
                val mixpanel = MixpanelAPI.getInstance(this, BuildConfig.MIXPANEL_TOKEN, true)
                block(mixpanel)
            }
        }
    }

    override fun showErrorDialog(message: String) {
        showAlertDialog(message = message)
    }

    /**
     * Blank messages are ignored. The application context is used for the toast.
     */
    final override fun showErrorToast(errorMsg: String) {
        if (errorMsg.isNotBlank()) {
            Toast.makeText(
                applicationContext,
                errorMsg,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun showLoading() {
        showProgressDialog()
    }

    override fun hideLoading() {
        dismissProgressDialog()
    }

    /**
     * The loading dialog is hidden first so it is not left on screen. A 401 error starts logout
     * silently, and any other error shows its errorMessage in an alert.
     */
    final override fun onApiError(error: ApiError) {
        hideLoading()
        if (error.errorCode == 401) {
            logoutDelegation.doLogout(applicationContext, false)
            return
        } else {
            showErrorDialog(error.errorMessage)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logoutDelegation.view = this

        // For example, "LoginActivity" becomes "Login"; replace removes every occurrence of
        // "Activity" in the simple name.
        val screenName = javaClass.simpleName.replace("Activity", "")

        AnalyticsProvider.instance().setCurrentScreen(
            /* activity = */ this,
            /* screenName = */ screenName,
            /* screenClassOverride = */ screenName
        )
    }

    override fun onDestroy() {
        // This runs before super.onDestroy, while the dialog and delegation references are still
        // held.
        hideLoading()
        logoutDelegation.view = null
        logoutDelegation.disposables.dispose()
        presenter?.detachView()
        super.onDestroy()
    }

    /**
     * The toolbar home/up button is routed to onBackPressed, and every other item falls through to
     * the default handling.
     */
    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    fun setToolbarTitle(title: String?) {
        supportActionBar?.let {
            it.setTitle(title)
        }
    }

    fun showToolbarBackButton(show: Boolean) {
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(show)
            it.setDisplayShowHomeEnabled(show)
        }
    }

    /**
     * Below API 23 this always returns true.
     */
    fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            android.Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED ||
                Build.VERSION.SDK_INT < Build.VERSION_CODES.M
    }

    fun allPermissionsGranted(grantResults: IntArray): Boolean {
        // An empty array, such as from a cancelled request, counts as not granted.
        return grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
    }

    /**
     * Sends an event with an empty list plus the merchant id and GA id read from preferences, so
     * preferences and eventTracker must already be set.
     */
    fun trackBaseMixPanel(key: String?, origin: String?) {
        val properties = EventTrackerModel.Properties(
            merchantId = preferences.loginMerchantId,
            gaId = preferences.gaId
        )

        val event = EventTrackerModel(key, ArrayList(), origin, properties)

        eventTracker.trackEvent(event)
    }

    final override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // Only layouts that contain R.id.toolbar get it installed as the support action bar, which
        // is what the title and back-button helpers act on.
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar?.let { setSupportActionBar(it) }

        // Dark status bar text and icons on Android 6 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Assigning the flag replaces all previous systemUiVisibility flags instead of adding
            // to them.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    /**
     * Every subclass gets its base context wrapped with the Indonesian locale before resources are
     * resolved.
     */
    final override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LocaleContextWrapper(newBase).applyIndonesianLocale())
    }

    final override fun onLogoutError(errorMsg: String) {

    }

    /**
     * After logout the KycRouter intent is started and this activity is removed from the back
     * stack.
     */
    final override fun onLogoutSuccess() {
        startActivity(KycRouter.createIntent(this))
        finish()
    }

    companion object {
        const val REQUEST_CAMERA_PERMISSION = 13
    }
}
