/*
 * Adds a two-step permission flow to foreground activities: location permissions first, then
 * activity recognition on Android 10 and later. onClickAllowPermission starts the flow. A location
 * request that needs checking again goes through handlePermissionDenied, which shows the location
 * pop-up or, once location is granted, moves on to activity recognition. The outcome of the
 * activity recognition request is pushed to permissionResult.
 */
package com.teltatix.app.base.dortelor

import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.z_2
import com.teltatix.app.R
import com.teltatix.app.base.BaseForegroundPermissionActivity
import com.teltatix.app.base.PermissionActivity.Status
import com.teltatix.app.home.permissions.PopUpLocationPermission
import app.permission.PermissionHelper
import l8.BasePresenter

open class BaseDortelorPermissionsActivity<P : BasePresenter<*>> : BaseForegroundPermissionActivity<P>() {
    var permissionHelper = PermissionHelper()

    /**
     * Receives true for any final status of the activity recognition request, granted or not, so
     * observers learn that the request finished rather than its outcome.
     */
    val permissionResult = z_2<Boolean>()

    final override fun onRequestAgain() {
        checkActivityRecognitionPermissionIfApplicable()
    }

    fun checkActivityRecognitionPermissionIfApplicable() {
        // ACTIVITY_RECOGNITION is a runtime permission only from Android 10 (Q); below that
        // nothing is requested and permissionResult is not updated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val isGranted = arrayOf("android.permission.ACTIVITY_RECOGNITION").all {
                ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isGranted) {
                requestPermission(arrayOf("android.permission.ACTIVITY_RECOGNITION"), { status ->
                    if (status != Status.REQUESTING) {
                        permissionResult.k(true)
                    }
                })
            }
        }
    }

    fun handlePermissionDenied() {
        permissionHelper.getLocationPermissions().apply {
            // An empty permission list counts as not granted, so the pop-up is shown rather than
            // skipping ahead.
            val isGranted =
                if (this.isNotEmpty()) this.all {
                    ContextCompat.checkSelfPermission(
                        this@BaseDortelorPermissionsActivity,
                        it
                    ) == PackageManager.PERMISSION_GRANTED
                } else false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isGranted) {
                val popUpLocationPermission = PopUpLocationPermission.getInstance(false)
                // skip when the pop-up is already showing
                if (!popUpLocationPermission.isShowing) {
                    popUpLocationPermission.show(supportFragmentManager)
                }
            } else {
                checkActivityRecognitionPermissionIfApplicable()
            }
        }

    }

    final override fun onClickAllowPermission() {
        checkAndRequestPermissions(permissionHelper.getLocationPermissions(), { status ->
            when (status) {
                Status.GRANTED -> {
                    checkActivityRecognitionPermissionIfApplicable()
                }
                Status.CHECK_AGAIN -> {
                    handlePermissionDenied()
                }
                Status.SETTINGS_DIALOG_CLOSED -> {
                    checkActivityRecognitionPermissionIfApplicable()
                }
                else -> {
                }
            }
        }, getString(R.string.message_force_permission), false)
    }
}
