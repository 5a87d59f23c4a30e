/*
 * Runs a foreground-only location permission flow. requestLocationPermission stores two callbacks,
 * checks fine and coarse location, and either runs onHasPermission right away or shows a location
 * dialog. The dialog listeners call requestForegroundLocationPermission, whose result runs the
 * stored has-permission callback on GRANTED or the check-again callback on CHECK_AGAIN, which
 * onRequestAgain also runs. Each call overwrites both callbacks, so only the latest request's
 * callbacks run.
 */
package com.teltatix.app.base

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.teltatix.app.R
import com.teltatix.app.home.permissions.ForegroundLocationDialog
import com.teltatix.app.home.permissions.PopUpLocationPermission
import mvp.BasePresenter

/**
 * Foreground only location helper
 */
open class BaseForegroundPermissionActivity<P : BasePresenter<*>> : PermissionActivity<P>(),
  PopUpLocationPermission.Listener, ForegroundLocationDialog.Listener {

  /**
   * Null until the first requestLocationPermission call.
   */
  private var checkAgainCallback: (() -> Unit)? = null
  private var hasPermissionCallback: (() -> Unit)? = null

  override fun onRequestAgain() {
    checkAgainCallback?.invoke()
  }

  override fun onLocationRationale() {
    requestForegroundLocationPermission()
  }

  final override fun onLocationPermissionNeeded() {
    requestForegroundLocationPermission()
  }

  fun requestLocationPermission(
    onHasPermission: () -> Unit,
    onCheckAgain: () -> Unit,
    usePopUp: Boolean
  ) {
    checkAgainCallback = onCheckAgain
    hasPermissionCallback = onHasPermission
    val locationPermissions = listOf(
      Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.ACCESS_COARSE_LOCATION)
    // The result is true only when both are granted; once acc is false, && skips the remaining
    // checks. For example, fine granted and coarse denied gives false.
    val hasPermissions = locationPermissions.fold(true) { acc, permission ->
      acc && ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }
    // Below API 23 the onHasPermission branch is taken without showing a dialog.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasPermissions) {
      // When usePopUp is true, this uses ForegroundLocationDialog; when false, it uses
      // PopUpLocationPermission with isForegroundOnly set.
      val locationPermissionDialog = if (usePopUp) {
        ForegroundLocationDialog()
      } else {
        PopUpLocationPermission.newInstance(
          isForegroundOnly = true
        )
      }
      if (!locationPermissionDialog.isShowing) {
        locationPermissionDialog.show(supportFragmentManager)
      }
    } else {
      onHasPermission()
    }
  }

  fun requestForegroundLocationPermission() {
    val locationPermissions = arrayOf(
      Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.ACCESS_COARSE_LOCATION
    )
    // Requests both permissions with a message string; statuses other than GRANTED and CHECK_AGAIN
    // do nothing.
    requestPermission(
      locationPermissions,
      { status ->
        when (status) {
          PermissionActivity.Status.GRANTED -> hasPermissionCallback?.invoke()
          PermissionActivity.Status.CHECK_AGAIN -> checkAgainCallback?.invoke()
          else -> {
            // other statuses are ignored
          }
        }
      },
      getString(R.string.message_force_permission)
    )
  }

}
