/*
 * Base activity for screens that need no runtime permissions. On create it tags the analytics
 * screen and links a LogoutDelegation back to itself; on destroy it unlinks and disposes it. The
 * BaseView callbacks for loading, errors and toasts go to one reused progress dialog, alert
 * dialogs and toasts. A 401 ApiError triggers a logout, and onLogoutSuccess opens the
 * IntentNavigator intent and finishes. Subclasses must assign the lateinit services before
 * trackBaseMixPanel or mixpanel use them, or Kotlin throws on access.
 */
package com.teltatix.app.base

import androidx.lifecycle.lifecycleScope
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import app.lambdas.DialogHelper
import app.callbacks.ApiError
import com.teltatix.app.BuildConfig
import com.teltatix.app.R
import com.teltatix.app.base.delegate.logout.LogoutDelegation
import com.teltatix.app.event.EventTracker
import com.teltatix.app.network.AwanApiService
import com.teltatix.app.network.model.EventTrackerModel
import com.teltatix.app.stored.PreferencesManager
import com.mixpanel.android.mpmetrics.MixpanelAPI
import mvp.BasePresenter
import mvp.BaseView
import mvp.DialogCallback
import app.logout.LogoutView
import featureflag.FeatureFlagConfig
import config.RemoteConfig
import reporting.ErrorReporter
import analytics.Analytics
import helper.IntentNavigator
import app.lambdas.LocaleContextWrapper
import logging.AppLog
import app.dialog.LoadingDialog

abstract class BaseActivityWithoutPermissions<P : BasePresenter<*>> : AppCompatActivity(), BaseView, LogoutView {

  /**
   * Holds one dialog that showLoading calls reuse; it is null before the first show and after each
   * dismiss.
   */
  private var progressDialog: LoadingDialog? = null
  lateinit var preferences: PreferencesManager
  lateinit var remoteConfig: RemoteConfig
  lateinit var apiService: AwanApiService
  lateinit var eventTracker: EventTracker
  lateinit var featureFlag: FeatureFlagConfig

  /**
   * Subclasses assign the presenter; onDestroy detaches it only if it is set.
   */
  var presenter: P? = null

  private val logoutDelegation = LogoutDelegation()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Removes every "Activity" in the class name, so "LoginActivity" becomes "Login" and
    // "ActivityListActivity" becomes "List".
    val currentScreen = javaClass.simpleName.replace("Activity", "")
    Analytics
      .instance()
      .setCurrentScreen(this, currentScreen, currentScreen)
    // Lets the delegation call back to onLogoutSuccess; onDestroy sets it back to null.
    logoutDelegation.view = this
  }

  override fun onDestroy() {
    // The dialog is dismissed first, then the delegation is unhooked and its work disposed, and
    // only then is the presenter detached.
    hideLoading()
    logoutDelegation.view = null
    logoutDelegation.disposables.dispose()
    presenter?.detach()
    super.onDestroy()
  }

  final override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // The toolbar up arrow acts as a back press; every other item goes to the default handling.
    return if (item.itemId == android.R.id.home) {
      onBackPressed()
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }

  final override fun setContentView(layoutResID: Int) {
    super.setContentView(layoutResID)
    // Only layouts with a Toolbar whose id is toolbar get a support action bar; without one,
    // nothing is set.
    findViewById<Toolbar>(R.id.toolbar)?.let(::setSupportActionBar)

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // This assignment replaces any other system UI flags, leaving only the light status bar
      // flag, on API 23 and up.
      window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
  }

  fun showToolbarBackButton(show: Boolean) {
    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(show)
      setHomeButtonEnabled(show)
    }
  }

  fun dismissProgressDialog() {
    // Also runs while finishing or destroyed; the reference is cleared so the next show
    // builds a new dialog.
    progressDialog?.let {
      it.dismiss()
      progressDialog = null
    }
  }

  fun showProgressDialog() {
    val message = getString(R.string.please_wait_)
    // Shows nothing while the activity is finishing or destroyed.
    if (isValidActivityState()) {
      // The dialog is built once and reused, and the isShowing check avoids a second show call.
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
    subtitle: String? = null,
    listener: DialogInterface.OnClickListener? = null,
    callback: DialogCallback? = null,
    cancelable: Boolean = true
  ) {
    if (isValidActivityState()) {
      // The dialog is shown only when createAlertDialog returns non-null, and null is passed as
      // its fifth argument.
      DialogHelper.createAlertDialog(this, title, message, subtitle, null, listener, callback)?.apply {
        setCancelable(cancelable)
        // If show throws, the exception is logged and recorded instead of propagating.
        try {
          show()
        } catch (e: Exception) {
          AppLog.error(e.message.orEmpty())
          ErrorLogger.instance().record(e)
        }
      }
    }
  }

  fun trackBaseMixPanel(eventName: String, user : String?) {
    // Builds an event with an empty journey and the user as source, reading merchantId and gaId
    // from preferences.
    val eventTrackerModel = EventTrackerModel(
      eventName = eventName,
      journey = arrayListOf(),
      source = user,
      properties = EventTrackerModel.Properties(
        merchantId = preferences.loginMerchantId,
        gaId = preferences.gaId
      )
    )
    eventTracker.trackEvent(eventTrackerModel)
  }

  final override fun onEmptyResult() {
  }

  override fun showLoading() {
    showProgressDialog()
  }

  override fun hideLoading() {
    dismissProgressDialog()
  }

  override fun showErrorMessage(message: String) {
    showAlertDialog(message = message)
  }

  final override fun showToast(errorMsg: String) {
    // Empty or whitespace-only messages produce no toast; the application context is used.
    if (!errorMsg.isBlank()) {
      Toast.makeText(applicationContext, errorMsg, Toast.LENGTH_SHORT).show()
    }
  }

  final override fun handleError(error: ApiError) {
    // Loading is hidden in both branches: code 401 logs out with false, and any other code shows
    // the message in an alert.
    hideLoading()
    if (error.code == 401) {
      logoutDelegation.doLogout(applicationContext, false)
    } else {
      showErrorMessage(error.message)
    }
  }

  final override fun onLogoutSuccess() {
    startActivity(IntentNavigator.createIntent(this))
    finish()
  }

  fun isValidActivityState(): Boolean {
    return !isDestroyed && !isFinishing
  }

  fun mixpanel(block: MixpanelAPI.() -> Unit) {
    // The flag check receives lifecycleScope, and block runs only when the callback reports
    // enabled.
    featureFlag.mixPanel(lifecycleScope) { enabled ->
      if (enabled) {
        block(MixpanelAPI.getInstance(this, BuildConfig.MIXPANEL_TOKEN, true))
      }
    }
  }

  final override fun attachBaseContext(newBase: Context) {
    // Every resource lookup made through this activity's context goes through the locale wrapper.
    super.attachBaseContext(LocaleContextWrapper(newBase).wrap())
  }
}
