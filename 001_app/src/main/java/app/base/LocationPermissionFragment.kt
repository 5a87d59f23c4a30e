/*
 * Gates an action on both fine and coarse location permission. requestLocationPermission stores
 * two callbacks. When a permission is missing on API 23 and up, it shows PopUpLocationPermission
 * with IS_FOREGROUND set instead of the system dialog. The system request is made only from the
 * popup's onAllowClicked or onDismiss, through requestWithCallback, and its result fires the
 * stored callbacks. requestLocationPermission must run first, or those results reach no callback.
 */
package app.base

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.teltatix.app.R
import app.base.PermissionHandler.Companion.requestWithCallback
import com.teltatix.app.stilib.ui.dialog.permission.ForegroundLocationDialog
import com.teltatix.app.stilib.ui.dialog.permission.PopUpLocationPermission

open class LocationPermissionFragment<P : BasePresenter<*>> : PermissionHandler<P>(),
        PopUpLocationPermission.PopUpPermissionListener, ForegroundLocationDialog.PermissionListener {
    /**
     * Set on each requestLocationPermission call, so a later call replaces the earlier callbacks.
     */
    private var onGrantedCallback: (() -> Unit)? = null
    private var onCheckAgainCallback: (() -> Unit)? = null

    fun requestLocationPermission(onGranted: () -> Unit, onCheckAgain: () -> Unit) {
        onCheckAgainCallback = onCheckAgain
        onGrantedCallback = onGranted
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Both must be granted; a grant for only one still leads to the popup.
        var granted = permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !granted) {
            PopUpLocationPermission.DEFAULT_VALUE.apply {
                val bundle = Bundle()
                bundle.putBoolean("IS_FOREGROUND", true)
                val dialog = PopUpLocationPermission().apply { arguments = bundle }
                if (!dialog.isShowing())
                    dialog.show(supportFragmentManager)
            }
        } else {
            // Reached below API 23 or when both are already granted; the callback runs at once.
            onGranted()
        }
    }

    private fun requestLocationPermissions() {
        val isRequired: Boolean? = false
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // GRANTED and CHECK_AGAIN go to the stored callbacks, and any other state does nothing.
        requestWithCallback(*permissions, rationale = if (isRequired == true) getString(R.string.message_force_permission) else null, callback = {
            when (it) {
                PermissionHandler.PermissionState.GRANTED -> onGrantedCallback?.invoke()
                PermissionHandler.PermissionState.CHECK_AGAIN -> onCheckAgainCallback?.invoke()
                else -> {}
            }
        })
    }

    override fun onAllowClicked() {
        requestLocationPermissions()
    }

    /**
     * Goes straight to the check-again callback without a new system request.
     */
    override fun onConfirm() {
        onCheckAgainCallback?.invoke()
    }

    /**
     * Dismissing the popup also asks the system for the permissions, just as allowing does.
     */
    override fun onDismiss() {
        requestLocationPermissions()
    }
}
