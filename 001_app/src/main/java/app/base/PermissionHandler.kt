/*
 * Runs runtime permission requests through callbacks keyed by the trimmed permission names joined
 * with ", ". requestWithCallback stores a callback and a SettingsDialogParams under that key, then
 * either reports GRANTED at once or asks the system and reports REQUESTING. The answer returns
 * through onRequestPermissionsResult, which looks up the same key. Asking again for the same set
 * replaces the earlier callback.
 */
package app.base

import logging.AppLog

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.base.PermissionHandler.PermissionState.CHECK_AGAIN
import app.base.PermissionHandler.PermissionState.DENIED
import app.base.PermissionHandler.PermissionState.GRANTED
import app.base.PermissionHandler.PermissionState.REQUESTING
import com.teltatix.app.R

open class PermissionHandler<P : BasePresenter<*>> : BaseDialogActivity<P>() {

    enum class PermissionState {
        REQUESTING,
        GRANTED,
        DENIED,
        CHECK_AGAIN,
        SETTINGS_DIALOG_CLOSED
    }

    /**
     * Maps a joined key, such as "a.CAMERA, a.RECORD_AUDIO" for those two names, to the latest
     * callback for that set.
     */
    val permissionCallbacks = HashMap<String, (PermissionState) -> Unit>()
    val permissionToSettingsParamMap = HashMap<String, SettingsDialogParams>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

            // Every key whose stored requestCode equals the result's code gets CHECK_AGAIN, so the
            // caller can re-check its permissions.
            permissionToSettingsParamMap.keys.forEach { key ->
                if (permissionToSettingsParamMap[key]?.requestCode == requestCode) {
                    permissionCallbacks[key]?.invoke(CHECK_AGAIN)
                }
            }
    }

    @SuppressLint("RestrictedApi")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Rebuilt with the same mapper and separator as in requestWithCallback, so the lookup
        // finds the callback stored there; requestCode plays no part in the match.
        val key = permissions.joinToString(transform = PermissionNameMapper(this))
        // Treated as granted when every result says so or, for a non-empty request, when every
        // permission is held at this moment.
        if (grantResults.all { it == PackageManager.PERMISSION_GRANTED } ||
            (permissions.isNotEmpty() &&
                    permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED })
        ) {
            permissionCallbacks[key]?.invoke(GRANTED)
            logGranted(permissions)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // A rationale dialog appears only when params exist for the key and carry a
                // message. DENIED is reported either way.
                permissionToSettingsParamMap[key]?.let { params ->
                    params.message?.let { msg ->
                        showAlertDialog(
                            message = msg,
                            positiveButton = getString(R.string.allow),
                            listener = ApplyDialogClickListener(this, params),
                            delegate = DialogDelegateClickListener(SettingsDialogListener(this, key))
                                .takeIf { params.cancellable },
                            cancelable = params.cancellable
                        )
                    }
                }

                permissionCallbacks[key]?.invoke(DENIED)
                permissions.forEach {
                    AppLog.error("${it.trim()}: Permission denied")
                }
            } else {
                // Below API 23 this denial branch reports GRANTED instead.
                permissionCallbacks[key]?.invoke(GRANTED)
                logGranted(permissions)
            }
        }
    }

    companion object {

        private fun logGranted(permissions: Array<out String>) {
            permissions.forEach {
                AppLog.log("${it.trim()}: Permission granted")
            }
        }

        fun PermissionHandler<*>.requestWithCallback(
            vararg permissions: String,
            callback: (PermissionState) -> Unit,
            rationale: String?
        ) {
            val key = permissions.joinToString(transform = PermissionNameMapper(this))
            permissionCallbacks[key] = callback
            permissionToSettingsParamMap[key] = SettingsDialogParams(rationale, false)
            // Below API 23, or when all requested permissions are already held, no request is made
            // and GRANTED is reported synchronously.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                (permissions.isNotEmpty() &&
                        permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED })
            ) {
                logGranted(permissions)
                callback(GRANTED)
            } else {
                permissions.forEach {
                    AppLog.log("${it.trim()}: Requesting permission")
                }
                ActivityCompat.requestPermissions(
                    this,
                    permissions,
                    0
                )
                // requestPermissions returns before the user answers, so REQUESTING is reported
                // now and the final state arrives through onRequestPermissionsResult.
                callback(REQUESTING)
            }
        }

    }

}
