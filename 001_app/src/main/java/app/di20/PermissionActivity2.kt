/*
 * Activity base that asks for runtime permissions and reports each outcome through a
 * PermissionState callback keyed by the joined permission names. requestPermissions stores the
 * callback and the settings dialog parameters, then either reports GRANTED at once or asks the
 * system and reports REQUESTING. onRequestPermissionsResult rebuilds the same key; on denial it
 * shows an optional settings dialog and reports DENIED, and otherwise it reports GRANTED.
 * onActivityResult reports CHECK_AGAIN to each callback whose stored requestCode matches the
 * returned one.
 */
package app.di20

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import logging.AppLog

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class PermissionActivity2: HiltActivityBase() {

    /**
     * Both maps are keyed by the trimmed permissions joined with ", " in request order, the
     * same key onRequestPermissionsResult builds.
     */
    val permissionCallbacks = HashMap<String, (PermissionState) -> Unit>()
    val settingsParams = HashMap<String, SettingsDialogParams>()

    fun logGrantedPermissions(permissions: Array<out String>) {
        permissions.forEach {
            AppLog.log("${it.trim()}: Permission granted")
        }
    }

    /**
     * Registers action under the joined permission key and asks for the permissions; GRANTED is
     * reported at once when they are already held. The settings dialog shows message on denial.
     */
    fun requestPermissions(
        permissions: Array<out String>,
        action: (PermissionState) -> Unit,
        message: String?,
        isCancellable: Boolean = false
    ) {
        // For example, "android.permission.CAMERA" and " android.permission.RECORD_AUDIO" give
        // "android.permission.CAMERA, android.permission.RECORD_AUDIO".
        val permissionKey = permissions.joinToString(transform = PermissionLabelMapper2(this))
        // A later request with the same key replaces both the callback and its parameters.
        permissionCallbacks[permissionKey] = action
        settingsParams[permissionKey] = SettingsDialogParams(message, isCancellable)
        // An empty array never counts as granted, so on API 23 and above it still goes to the
        // system request.
        val permissionsGranted = permissions.isNotEmpty() && permissions.all {
            ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
        }
        // Below API 23 runtime checks do not apply, so GRANTED is reported without checking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || permissionsGranted) {
            logGrantedPermissions(permissions)
            action(PermissionState.GRANTED)
        } else {
            // Request code 0 is used for every request; results are matched by key, not by code.
            ActivityCompat.requestPermissions(this, permissions, 0)
            action(PermissionState.REQUESTING)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Each key whose parameters hold this requestCode gets CHECK_AGAIN; other request codes
        // reach no callback.
        settingsParams.keys.forEach { permissionKey ->
            if (settingsParams[permissionKey]?.requestCode == requestCode)
                permissionCallbacks[permissionKey]?.invoke(PermissionState.CHECK_AGAIN)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        val permissionKey = PermissionLabelMapper2(this).let { mapper ->
            permissions.joinToString(transform = mapper)
        }

        val permissionGranted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }

        // Current grants are checked again, so permissions already held take the GRANTED branch
        // even if grantResults disagrees; an empty array gives false.
        val alreadyHasPermission = permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED } && permissions.isNotEmpty()

        if (!permissionGranted && !alreadyHasPermission && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val params = settingsParams[permissionKey]
            // The dialog appears only when the stored parameters carry a non-null message; DENIED
            // is reported either way.
            params?.message?.let { message ->
                val cancellable = params.cancellable

                // Only a cancellable dialog gets a negative listener, which wraps a
                // PermissionDialogCloseListener for this key.
                val onDismissListener = if (cancellable) {
                    DelegatingDialogClickListener(PermissionDialogCloseListener(this, permissionKey))
                } else {
                    null
                }

                showAlertDialog(
                    this,
                    message = message,
                    positiveText = this.getString(R.string.allow),
                    positiveClickListener = AppSettingsResultListener(this, params),
                    negativeClickListener = onDismissListener,
                    cancellable = cancellable
                )
            }

            permissionCallbacks[permissionKey]?.invoke(PermissionState.DENIED)

            permissions.forEach {
                AppLog.error("${it.trim()}: Permission denied")
            }
        } else {
            permissionCallbacks[permissionKey]?.invoke(PermissionState.GRANTED)

            logGrantedPermissions(permissions)
        }
    }

    enum class PermissionState {
        REQUESTING, GRANTED, DENIED, CHECK_AGAIN, SETTINGS_DIALOG_CLOSED
    }

}
