/*
 * A base activity that the app's screens extend: it binds an optional toolbar and a light status
 * bar whenever content is set, keeps at most one loading dialog, and wraps alert dialogs, a top
 * snackbar, a share intent and a delayed task behind guards for the activity's state.
 * `isValidActivityState` gates the progress and alert dialogs so they are never shown or dismissed
 * once the activity is finishing or destroyed. Injected settings, feature flags and the event
 * tracker feed the Mixpanel and tracking helpers. Failures while showing UI are sent to
 * `ErrorReporter` instead of being thrown.
 */
package com.teltatix.app.base

import reporting.ErrorReporter

import androidx.lifecycle.lifecycleScope
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.androidadvance.topsnackbar.TSnackbar
import com.teltatix.app.BuildConfig
import com.teltatix.app.R
import com.teltatix.app.common.AppPackage
import com.teltatix.app.event.EventTracker
import com.teltatix.app.network.AuthApiService
import com.teltatix.app.network.AwanApiService
import com.teltatix.app.network.model.EventTrackerModel
import com.teltatix.app.stored.PreferencesManager
import com.mixpanel.android.mpmetrics.MixpanelAPI

import app.lambdas.DialogHelper

import featureflag.FeatureFlagConfig

import helper.KycRouter
import helper.LocaleWrapper

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import app.dialog.LoadingDialog

import remoteconfig.RemoteConfig

import yw.k_2

abstract class BaseViewModelActivity : AppCompatActivity() {

    /**
     * Like the other lateinit injected fields, reading this before it is set throws
     * `UninitializedPropertyAccessException`; `trackBaseMixPanel` reads the merchant and ad ids
     * from it on every call.
     */
    @Inject
    lateinit var preferences: PreferencesManager

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var featureFlag: FeatureFlagConfig

    @Inject
    lateinit var apiService: AwanApiService

    @Inject
    lateinit var authApiService: AuthApiService

    /**
     * Stays null when the current layout has no view with id `R.id.toolbar`.
     */
    private var toolbar: Toolbar? = null
    /**
     * Null means no dialog exists yet; it is created lazily by `showProgressDialog` and set back
     * to null by `dismissProgressDialog`, so the activity holds at most one.
     */
    private var progressDialog: LoadingDialog? = null


    /**
     * The same instance is kept for the whole lifetime so that `onPause` passes the identical
     * object to `unregisterReceiver`.
     */
    private val dortelorStatusUpdateReceiver: BroadcastReceiver =
        StatusUpdateReceiver()

    private fun initToolbar() {
        toolbar = findViewById(R.id.toolbar)
        toolbar?.let { setSupportActionBar(it) }
    }

    /**
     * The flag only exists from API 23 (M). Assigning it replaces every other system UI flag set
     * on the decor view.
     */
    private fun setSystemUIVisibility() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * False once the activity is finishing or destroyed; dialog helpers use it to avoid touching a
     * window that is going away.
     */
    fun isValidActivityState(): Boolean {
        return !isDestroyed && !isFinishing
    }

    /**
     * When the activity is already finishing, nothing is dismissed and the reference is kept.
     */
    fun dismissProgressDialog() {
        if (isValidActivityState() && progressDialog != null) {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    /**
     * Only the existence check matters, because the returned info is discarded. An unknown package
     * raises `NameNotFoundException`, which maps to false; any other exception propagates.
     */
    fun isAppInstalled(packageName: String): Boolean {
        return try {
            packageManager.getPackageInfo(packageName, 1)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * The block runs only when the flag callback gets true; otherwise it is never called, and
     * callers get no signal either way.
     */
    fun mixpanel(block: (mixpanel: MixpanelAPI) -> Unit) {
        featureFlag.mixPanel(lifecycleScope) {
            if (it) {
                block(MixpanelAPI.getInstance(this, BuildConfig.MIXPANEL_TOKEN, true))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen name is the simple class name with every "Activity" removed, for example
        // "OrderListActivity" becomes "OrderList" and "ActivityLogActivity" becomes "Log".
        ro.a_2.a().setCurrentScreen(this, this::class.java.simpleName.replace("Activity", ""), this::class.java.simpleName.replace("Activity", ""))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow is handled as a back press and consumed here.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Any exception from unregistering is reported and not rethrown, so the pause always
        // completes.
        try {
            LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(dortelorStatusUpdateReceiver)
        } catch (e: Exception) {
            ErrorReporter.getInstance().report(e)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The intent is pinned to the package in `AppPackage.WHATSAPP`. If no activity there handles
     * it, `startActivity` throws `ActivityNotFoundException`, so callers can check
     * `isAppInstalled` first.
     */
    fun openWhatsApp(message: String, mobileNumber: String) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, message)
        sendIntent.type = "text/plain"
        // The "jid" extra is the mobile number with a fixed suffix appended, so the number must
        // already be in the form the target app expects.
        sendIntent.putExtra("jid", "$mobileNumber@s.whatsapp.net")
        sendIntent.setPackage(AppPackage.WHATSAPP.value)
        startActivity(sendIntent)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // The toolbar can only be found after the layout has been inflated, so these calls must
        // follow `super.setContentView`.
        initToolbar()
        setSystemUIVisibility()
    }

    fun setToolbarTitle(title: String) {
        supportActionBar?.p(title)
    }

    /**
     * The dialog cannot be cancelled. Only the positive button starts the `KycRouter` intent, and
     * its result arrives in `onActivityResult` with the given requestCode.
     */
    fun showApplicationSettingsDialog(requestCode: Int) {
        showSimpleAlertDialog(message = getString(R.string.message_force_permission), positiveText = getString(
            R.string.allow), positiveCallback = { _, i ->
            if (i == DialogInterface.BUTTON_POSITIVE) {
                startActivityForResult(KycRouter.buildIntent(this), requestCode)
            }
        }, cancelable = false)
    }

    /**
     * The message is applied only when the dialog is first created. For example,
     * `showProgressDialog("A")` followed by `showProgressDialog("B")` with no dismiss in between
     * still shows "A".
     */
    fun showProgressDialog(message: String = getString(R.string.please_wait_)) {
        if (isValidActivityState()) {
            if (progressDialog == null) {
                progressDialog = LoadingDialog(this)
                progressDialog?.message = message
            }
            if (progressDialog?.isShowing == false) {
                progressDialog?.show()
            }
        }
    }

    fun showSimpleAlertDialog(
        title: String? = null,
        message: String,
        positiveText: String? = null,
        negativeText: String? = null,
        positiveCallback: DialogInterface.OnClickListener? = null,
        negativeCallback: DialogInterface.OnClickListener? = null,
        cancelable: Boolean = true
    ) {
        if (!isValidActivityState()) {
            return
        }

        // If `createAlertDialog` returns null, the safe calls skip everything and no dialog
        // appears.
        DialogHelper.createAlertDialog(
            this, title, message, positiveText, negativeText, positiveCallback, negativeCallback
        )?.setCancelable(cancelable)
            ?.run {
                // `show` can still fail if the window goes away after the state check, so the
                // exception is logged and reported instead of crashing.
                try {
                    this.show()
                } catch (e: Exception) {
                    w10.a_2.a.a(e.message ?: "")
                    ErrorReporter.getInstance().report(e)
                }
            }
    }

    /**
     * Does nothing when `supportActionBar` is null.
     */
    fun showToolbarBackButton(isShow: Boolean) {
        supportActionBar?.apply {
            n(isShow)
            m(isShow)
        }
    }

    fun showTopSnackBarOnDeleteDraft(message: String) {
        try {
            // The message is appended to a fixed text prefix.
            val snackBar = TSnackbar.make(findViewById<View>(android.R.id.content),
                "Pesanan anda dikemas menjadi $message", -1)
            snackBar.setCallback(SnackbarDismissCallback())
            val snackBarView = snackBar.view
            snackBarView.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_green))
            // The cast fails if the snackbar view has no `TextView` with that id; that exception,
            // like any other here, is reported and the snackbar is not shown.
            val textView = snackBarView.findViewById<View>(R.id.snackbar_text) as TextView
            textView.setTextColor(Color.WHITE)
            snackBar.d()
        } catch (e: Exception) {
            ErrorReporter.getInstance().report(e)
        }
    }

    /**
     * Merchant id and ad id are read from preferences on each call, so events carry the values
     * current at tracking time; category defaults to an empty string.
     */
    fun trackBaseMixPanel(eventName: String, category: String? = "") {
        eventTracker.trackEvent(
            EventTrackerModel(eventName, arrayListOf(), category, properties = EventTrackerModel.Properties(merchantId = preferences.loginMerchantId, gaId = preferences.gaId)))
    }

    // Runs the function on the main thread once the delay has passed.
    fun wrapAroundDisposable(delay: Long = 200, compositeDisposable: ax.a_2, function: () -> Unit) {
        compositeDisposable.b(
            k_2.timer(delay, TimeUnit.MILLISECONDS, zw.a_2.a()).subscribe({
                function()
            }, { })
        )
    }

    override fun attachBaseContext(newBase: Context) {
        // The locale wrapping must happen here, because this runs before `onCreate`, which lets
        // every resource the activity loads use the wrapped context.
        super.attachBaseContext(LocaleWrapper(newBase).wrap())
    }


    /**
     * This overload repeats the toolbar and status bar setup from the layout-id overload, so both
     * ways of setting content behave the same.
     */
    override fun setContentView(view: View?) {
        super.setContentView(view)
        initToolbar()
        setSystemUIVisibility()
    }

}
