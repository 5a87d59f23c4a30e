/*
 * Wraps runtime permission requests in one callback per request. requestPermissions stores the
 * callback and dialog settings under a key made by joining the trimmed permission names. It then
 * either reports GRANTED at once or asks the system and reports REQUESTING.
 * onRequestPermissionsResult rebuilds the key from the returned names to find the same callback.
 * It re-checks the real grant state, and on denial may show a settings dialog before reporting
 * DENIED. onActivityResult sends CHECK_AGAIN to every stored request whose request code matches
 * the returned code.
 */
package app.di20

import logging.AppLog
import reporting.ErrorReporter
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.teltatix.app.R

/**
 * A helper class for managing permission states.
 */
open class PermissionActivity<P : BasePresenter<*>> : BaseActivity3<P>() {

    /**
     * Used for executing callbacks
     */
    val callbacks = HashMap<String, (PermissionState) -> Unit>()

    /**
     * Used for showing message dialog when permission is not granted
     */
    private val settingsParams = HashMap<String, SettingsDialogParams>()

    /**
     * States of the permission request
     */
    enum class PermissionState {
        REQUESTING, GRANTED, DENIED, CHECK_AGAIN, SETTINGS_DIALOG_CLOSED
    }

    /**
     * Request permissions with user-visible message if permission is not granted.
     * @param permissions array of permissions
     * @param action the callback
     * @param message a message describing why the permission is required in order for the
     * permission dialog to appear
     * @param isCancellable controls whether the message dialog is dismissible, default <b>false</b>
     */
    fun requestPermissions(
        permissions: Array<out String>,
        action: (PermissionState) -> Unit,
        message: String?,
        isCancellable: Boolean = false
    ) {
        // The default separator gives, for example, "android.permission.CAMERA,
        // android.permission.RECORD_AUDIO" for that two-item array. Requesting the same set again
        // replaces the earlier callback and settings.
        val permissionString = permissions.joinToString(transform = PermissionLabelMapper(this))
        callbacks[permissionString] = action
        settingsParams[permissionString] = SettingsDialogParams(message, isCancellable)
        var permissionsGranted = false

        // For an empty array the flag stays false, so on API 23 and above the request path still
        // runs.
        if (permissions.isNotEmpty()) {
            permissions.all { permission -> ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED }
                .also { permissionsGranted = it }
        }

        // Below API 23 permissions are granted at install time, so GRANTED is reported without
        // asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || permissionsGranted) {
            logPermissionsGranted(permissions)
            action(PermissionState.GRANTED)
        } else {
            permissions.forEach { permission ->
                val p = permission.trim()
                AppLog.logger.info("$p: Requesting permission")
            }

            // Request code 0 is fixed. The result handler matches by permission names instead of
            // by code.
            ActivityCompat.requestPermissions(this, permissions, 0)
            // REQUESTING is sent synchronously, and the final state arrives later through
            // onRequestPermissionsResult.
            action(PermissionState.REQUESTING)
        }
    }

    /**
     * Log the permissions that were granted
     */
    private fun logPermissionsGranted(permissions: Array<out String>) {
        permissions.forEach { permission ->
            val p = permission.trim()
            AppLog.logger.info("$p: Permission granted")
        }
    }

    /**
     * Allows the app to re-check the permissions after the settings dialog was closed
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each stored entry with a matching code gets CHECK_AGAIN, so several entries can fire for
        // one result.
        settingsParams.keys.forEach { key ->
            val requestCodeInParams = settingsParams[key]?.requestCode == requestCode
            if (requestCodeInParams) {
                callbacks[key]?.invoke(PermissionState.CHECK_AGAIN)
            }
        }
    }

    /**
     * Handle the results of permission requests
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Must produce exactly the key built in requestPermissions. If the returned names differ
        // in order or content, the ?. lookups below find nothing and no callback runs.
        val allPermissions = permissions.joinToString(transform = PermissionLabelMapper(this))

        // all() is true for an empty array, so a result with no grant entries counts as granted.
        if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            callbacks[allPermissions]?.invoke(PermissionState.GRANTED)
            logPermissionsGranted(permissions)
        } else {
            // Checks the actual grant state again, so a permission granted by other means is still
            // reported as GRANTED.
            var permissionsGranted = false
            if (permissions.isNotEmpty()) {
                permissions.all { permission -> ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED }
                    .also { permissionsGranted = it }
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || permissionsGranted) {
                callbacks[allPermissions]?.invoke(PermissionState.GRANTED)
                logPermissionsGranted(permissions)
            } else {
                // Not granted
                settingsParams[allPermissions]?.let {
                    // A null message skips the dialog, and only DENIED is sent.
                    it.message?.let { message ->

                        val positiveText = getString(R.string.allow)
                        val cancellable = it.cancellable

                        val positiveClick = AppSettingsResultListener(this, it)
                        // A non-cancellable dialog gets no negative action.
                        val negativeClick = if (cancellable) {
                            SettingsPermissionCloseListener(this, allPermissions)
                        } else null
                        
                        showErrorDialog(
                            this,
                            message = message,
                            buttonText = positiveText,
                            listener = positiveClick,
                            delegatingListener = negativeClick?.let(::DelegatingDialogClickListener),
                            cancelable = cancellable,
                        )
                    }
                }

                // Sent right after the dialog is shown, without waiting for the user's choice in
                // it.
                callbacks[allPermissions]?.invoke(PermissionState.DENIED)
                permissions.forEach { permission ->
                    val p = permission.trim()
                    AppLog.logger.warn("$p: Permission denied")
                }
            }
        }
    }
}
