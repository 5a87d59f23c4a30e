/*
 * Adds location-permission flows, driven by two dialogs, to PermissionActivity.
 * requestLocationPermission and checkLocationPermission store the caller's callbacks in fields.
 * They call the granted callback at once when every permission is held or the device is below API
 * 23, and otherwise show a dialog. The dialogs' listener methods then call
 * requestPermissionWithMessage, which maps the resulting PermissionState to the stored callback.
 * Since the callbacks live in fields, each call replaces the ones from earlier calls.
 */
package app.di20

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.teltatix.app.R
import com.teltatix.app.home.permissions.ForegroundLocationDialog
import com.teltatix.app.home.permissions.PopUpLocationPermission

@SuppressLint("Registered")
open class BasePermissionActivity<P : BasePresenter<*>> : PermissionActivity<P>(),
    PopUpLocationPermission.PopUpLocationListener, ForegroundLocationDialog.ForegroundLocationListener {

    /**
     * Set by the request methods and invoked from the permission result; a null one is skipped.
     */
    var onCheckAgain: (() -> Unit)? = null
    var onDenied: (() -> Unit)? = null
    var onHasPermission: (() -> Unit)? = null

    companion object {
        /**
         * Example: API 34 and above yields three permissions, lower versions two; the checks below
         * require all of them.
         */
        fun getLocationPermissions(): Array<String> = buildList {
            add(Manifest.permission.ACCESS_FINE_LOCATION)
            add(Manifest.permission.ACCESS_COARSE_LOCATION)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                add(Manifest.permission.FOREGROUND_SERVICE_LOCATION)
            }
        }.toTypedArray()

        /**
         * A null isMandatory is stored as false.
         */
        fun newLocationDialog(isMandatory: Boolean?): ForegroundLocationDialog {
            return ForegroundLocationDialog().apply {
                arguments = Bundle().apply { putBoolean("is_mandatory", isMandatory ?: false) }
            }
        }
    }

    /**
     * isEnable becomes the force flag, so true adds the force-permission message.
     */
    final override fun onAllowClicked(isEnable: Boolean?) {
        requestPermissionWithMessage(isEnable)
    }

    override fun onCloseClicked() {
        requestPermissionWithMessage(isForceEnable = false)
    }

    final fun requestLocationPermission(granted: (() -> Unit), denied: (() -> Unit)) {
        onHasPermission = granted
        onDenied = denied

        // If any permission is missing, the dialog path runs; if all are granted, granted runs
        // directly.
        if (getLocationPermissions().all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }.not()) when {
            // Below API 23 permissions come with install, so no dialog is needed.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> granted()

            else -> newLocationDialog(isMandatory = false).let { fragment ->
                if (fragment.isShowing.not()) fragment.apply {
                    show(supportFragmentManager, "UserinfoAndPersonalDataPermissionDialog")
                    isShowing = true
                }
            }
        } else granted()
    }

    /**
     * Unlike requestLocationPermission, this sets onCheckAgain and leaves onDenied as set by any
     * earlier call.
     */
    final fun checkLocationPermission(onHasPermission: (() -> Unit), onCheckAgain: (() -> Unit), isForceEnable: Boolean) {
        this.onCheckAgain = onCheckAgain
        this.onHasPermission = onHasPermission

        if (getLocationPermissions().all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }.not()) when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> onHasPermission()

            else -> when {
                // Force mode uses the mandatory foreground dialog, otherwise a
                // PopUpLocationPermission with IS_FOREGROUND set; either is attached only when
                // isReady is false.
                isForceEnable -> newLocationDialog(isMandatory = true)
                else -> PopUpLocationPermission().apply {
                    arguments = Bundle().apply { putBoolean("IS_FOREGROUND", true) }
                }
            }.let { dialog ->
                if (dialog.isReady().not()) dialog.attachFragment(supportFragmentManager)
            }
        } else onHasPermission()
    }

    final fun requestPermissionWithMessage(isForceEnable: Boolean?) {
        requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            {
                // Any other state is ignored.
                when (it) {
                    PermissionState.GRANTED -> onHasPermission?.invoke()
                    PermissionState.DENIED -> onDenied?.invoke()
                    PermissionState.CHECK_AGAIN -> onCheckAgain?.invoke()
                    else -> Unit
                }
            },
            if (isForceEnable == true) getString(R.string.message_force_permission) else null,
            isCancellable = false
        )
    }

    /**
     * This no-argument overload runs onCheckAgain without requesting permissions.
     */
    override fun onAllowClicked() {
        onCheckAgain?.invoke()
    }
}
