/*
 * Forms the base of the app's fragments, typed by their presenter. It provides injected
 * preferences, network gateway, analytics tracker and feature flags. showLoading and hideLoading
 * share one LoadingDialog through loadingDialog, and it is dismissed again on stop and when the
 * view is destroyed. API errors show a dialog, except 401, which logs out through
 * LogoutDelegation; its success opens LoginActivity on a cleared task. Denied permissions that
 * will not be asked again lead to a dialog that opens app settings. Location helpers check
 * foreground and, from API 29, background location. Each view reports a screen name for analytics.
 */
package com.teltatix.app.base

import androidx.core.app.ActivityCompat

import reporting.ErrorReporter

import logging.AppLog

import androidx.core.content.ContextCompat

import analytics.AnalyticsProvider

import analytics.AnalyticsTracker
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.callbacks.ApiError
import app.callbacks.NetworkGateway
import com.teltatix.app.R
import com.teltatix.app.auth.login.LoginActivity
import com.teltatix.app.network.model.EventTrackerModel
import app.di20.BasePresenter
import app.di20.BaseView
import app.di20.OpenAppSettingsListener
import app.dialog.LoadingDialog
import featureflag.FeatureFlagConfig
import com.teltatix.app.base.delegate.logout.LogoutDelegation
import app.logout.LogoutView
import prefs.AppPreferences
import app.lambdas.DialogHelper
import java.util.ArrayList
import javax.inject.Inject

abstract class BaseFragment<P : BasePresenter<*>> : Fragment(), BaseView, LogoutView {

  companion object {
    private const val ZERO_VALUE = 0

    @JvmStatic
    fun showDialog(
      fragment: BaseFragment<*>, title: String? = null, message: String,
      positive: String? = null, listener: OpenAppSettingsListener? = null, cancelable: Boolean = true
    ) {
      // Nothing is shown when the helper returns no builder. Exceptions from show are logged and
      // reported rather than thrown.
      val builder = DialogHelper.createAlertDialog(
        context = fragment.context, title = title, message = message, positiveButtonText = positive, positiveButtonClick = listener
      )
      builder?.setCancelable(cancelable)
      if (builder != null) {
        try {
          builder.show()
        } catch (e: Exception) {
          AppLog.log(e.message ?: "")
          ErrorReporter.getInstance().report(e)
        }
      }
    }

    @JvmStatic
    fun BaseFragment<*>.setupProgressDialog() {
      val waitMessage = getString(R.string.please_wait_)
      val context = context
      if (context != null && this.isAdded && this.isVisible) {
        val loading = this.loadingDialog ?: LoadingDialog(context)
          .apply { this.message = waitMessage }.also { this.loadingDialog = it }
        loading?.let { if (!it.isShowing) it.show() }
      }
    }

  }

  /**
   * Null means no dialog is open; dismissProgressDialog resets it to null.
   */
  var loadingDialog: LoadingDialog? = null
  /**
   * Its view is set in onViewCreated and cleared in onDestroyView.
   */
  val lifecycleHelper = LogoutDelegation()
  var presenter: P? = null

  @Inject
  lateinit var preferences: AppPreferences

  @Inject
  lateinit var repository: NetworkGateway

  @Inject
  lateinit var eventTracker: AnalyticsTracker

  @Inject
  lateinit var featureFlag: FeatureFlagConfig


  /**
   * Loading is hidden first in both cases. A 401 logs out when a context is available. For
   * example, code 500 shows errorMessage in a dialog, while a 401 on a detached fragment only
   * hides loading.
   */
  final override fun handleError(error: ApiError) {
    hideLoading()
    if (error.code != 401) showErrorMessage(error.errorMessage)
    else {
      val context = context
      if (context != null) lifecycleHelper.doLogout(context, false)
    }
  }

  fun dismissProgressDialog() {
    val fragmentActivity = activity
    // Dismissal is skipped once the host activity is gone or destroyed.
    if (fragmentActivity == null || fragmentActivity.isDestroyed) return
    loadingDialog?.dismiss()
    loadingDialog = null
  }

  override fun onDestroyView() {
    // Dismisses the dialog and clears the logout view before its disposables and the presenter are
    // disposed, and only then calls super.
    hideLoading()
    lifecycleHelper.view = null
    lifecycleHelper.disposables.dispose()
    presenter?.dispose()
    super.onDestroyView()
  }

  final override fun onRequestPermissionsResult(
    requestCode: Int, permissions: Array<String>, grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is non-zero only when
    // something was denied. For example, results [0, -1] give -1.
    var mask = 0
    grantResults.forEach { result -> mask += result }
    var isPermissionRequestAskAgain = false
    for (item in permissions) {
      val fragmentActivity = activity
      // Stops at the first permission whose rationale check passes; with no activity, no
      // permission counts.
      if (fragmentActivity != null && ActivityCompat.shouldShowRequestPermissionRationale(fragmentActivity, item)) {
        isPermissionRequestAskAgain = true
        break
      }
    }
    // The settings dialog appears only when no permission passed the
    // shouldShowRequestPermissionRationale check and at least one was denied.
    if (!isPermissionRequestAskAgain && mask != ZERO_VALUE) {
      val ungrantedPermissions = ArrayList<String>()
      permissions.forEachIndexed { index, s ->
        if (grantResults[index] != 0) ungrantedPermissions.add(s)
      }
      // The positive button opens app settings through OpenAppSettingsListener.
      showDialog(this, message = getString(R.string.inform_permissions), positive = getString(
        R.string.yes
      ), listener = OpenAppSettingsListener(this))
    }
  }

  override fun onStop() {
    super.onStop()
    // Hides the dialog when the fragment stops.
    hideLoading()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    lifecycleHelper.view = this
    // Every "Fragment" in the simple class name is removed, e.g. "HomeFragment" gives "Home", and
    // the result is sent as both screen name and class.
    val canonicalName = javaClass.simpleName
      .replace("Fragment", "")
    val currentScreen = canonicalName
    AnalyticsProvider.getInstance().setCurrentScreen(requireActivity(), canonicalName, currentScreen)
  }

  fun hasForegroundLocation(): Boolean {
    val isFineLocationPermissionGranted = ContextCompat.checkSelfPermission(
      requireContext(),
      Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    val isCoarseLocationPermissionGranted = ContextCompat.checkSelfPermission(
      requireContext(),
      Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    // Below API 23 this returns true without checking; otherwise both fine and coarse location
    // must be granted.
    return Build.VERSION.SDK_INT < 23 || (isFineLocationPermissionGranted && isCoarseLocationPermissionGranted)
  }

  /**
   * From API 29, background location is required as well. For example, on API 30 with fine and
   * coarse granted but background denied, the result is false.
   */
  fun hasLocationPermission(): Boolean = if (Build.VERSION.SDK_INT < 29) hasForegroundLocation() else {
    val isBackgroundLocationPermissionGranted = ContextCompat.checkSelfPermission(
      requireContext(),
      Manifest.permission.ACCESS_BACKGROUND_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    hasForegroundLocation() && isBackgroundLocationPermissionGranted
  }

  override fun onLogoutError(errorMsg: String) {
    // Blank messages produce no toast.
    if (errorMsg.isNotBlank() == true) {
      Toast.makeText(activity?.applicationContext, errorMsg, Toast.LENGTH_SHORT)
        .show()
    }
  }

  override fun onLogoutSuccess() {
    // Nothing happens once the fragment is detached from its activity.
    val activity = activity ?: return
    val intent = Intent(activity, LoginActivity::class.java).apply {
      addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
    startActivity(intent)
    activity.finish()
  }

  /**
   * The caller's action is the event name, with an empty list and properties holding only merchant
   * id and GA id.
   */
  fun trackEvent(action: String?, status: String?) = eventTracker.track(
    EventTrackerModel(
      action, ArrayList(), status, EventTrackerModel.Properties(
        merchantId = preferences.getLoginMerchantId(), gaId = preferences.getGaId()
      )
    )
  )

  override fun hideLoading() {
    dismissProgressDialog()
  }

  /**
   * Final, so every error message in subclasses goes through showDialog.
   */
  final override fun showErrorMessage(message: String) {
    showDialog(this, message = message)
  }

  override fun showLoading() {
    setupProgressDialog()
  }

  /**
   * Does nothing here; subclasses may override it.
   */
  override fun showProgress() {}
}
