package com.teltatix.app.base

import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build

import androidx.annotation.CallSuper

import com.teltatix.app.R

import l8.BasePresenter
import l8.DismissListener
import l8.PermissionSettingsParams
import l8.SettingsClickListener

import v2.PermissionCompat

import w2.PermissionChecker

import logging.AppLog

/**
 * [BaseActivityWithoutPermissions] which implements functionality for asking for permissions
 * in an easy manner
 *
 * In order to use this, subclass this for a specific feature.
 *
 * This activity will handle permission requests for you. For a call to [requestPermission]
 * as follows:
 * ```
 *  // Java:
 *     public void checkForCameraGalleryPermission() {
 *         requestPermission(new String[] { Manifest.permission.CAMERA,
 *                                          Manifest.permission.READ_EXTERNAL_STORAGE
 *                                        },
 *                           optional callback
 *         );
 *     }
 *
 *  // Kotlin:
 *     private fun askForPermissions() {
 *         requestPermission(arrayOf(Manifest.permission.CAMERA,
 *                                   Manifest.permission.READ_EXTERNAL_STORAGE
 *                                  ),
 *         )
 *     }
 * ```
 * The process will essentially be
 * 1. Permission requested by dev
 * 2. Permission check used to check if the permissions are already granted
 *    or if app does not need this permission (API < 23)
 * 3. If permission not granted, actually request the permission with onRequestPermissionsResult override
 * 4. The optional callback is called with the [Status] of the request.
 */
open class PermissionActivity<P : BasePresenter<*>> : BaseActivityWithoutPermissions<P>() {
    companion object PermissionActivity {
        /**
         * Every request uses this same request code, so results are matched to callbacks by the
         * joined permission key rather than by requestCode.
         */
        private const val INITIAL_INDEX = 0
    }

    /**
     * A callback sees REQUESTING first when a system prompt is shown, then GRANTED or DENIED.
     * CHECK_AGAIN and SETTINGS_DIALOG_CLOSED only follow the settings path.
     */
    enum class Status {
        REQUESTING,
        GRANTED,
        DENIED,
        CHECK_AGAIN,
        SETTINGS_DIALOG_CLOSED
    }

    /**
     * Callbacks for specific permissions key
     */
    private val permissionCallbacks = HashMap<String, (Status) -> Unit>()

    /**
     * Permission settings `requestCode`,
     * message and settings dialog flag
     * for specific permissions key
     */
    private val permissionToSettingsParamMap = HashMap<String, PermissionSettingsParams>()

    /**
     * Call to request permissions. If already has permissions, onRequestPermissionsResult will
     * NEVER be called but instead immediately call [action]
     * @param permissions Permissions to check for and request
     * @param action Function with [Status] as a parameter and Unit return type
     * to invoke after granting, denied, requesting.
     * @param message message to show in the dialog when permissions are denied
     */
    protected fun requestPermission(
        permissions: Array<String>,
        action: (Status) -> Unit = {},
        message: String? = null
    ) {
        // Always passes false, so a denial dialog from here is not cancelable and never reports
        // SETTINGS_DIALOG_CLOSED.
        checkAndRequestPermissions(permissions, action, message, false)
    }

    /**
     * Callback after the settings activity page is opened by the permission dialog and
     * returns to the app 
     */
    @CallSuper
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every key whose stored requestCode matches gets CHECK_AGAIN, so one result can notify
        // several permission sets.
        permissionToSettingsParamMap.keys.forEach { permissionKey ->
            if (permissionToSettingsParamMap[permissionKey]?.requestCode == requestCode) {
                permissionCallbacks[permissionKey]?.invoke(Status.CHECK_AGAIN)
            }
        }
    }

    /**
     * Callback when [requestCode] permissions are either `denied` or `granted`
     * @param requestCode the index/key id/request code of the permissions
     * @param permissions list of permissions to ask for
     * @param grantResults result of the permissions
     */
    @CallSuper
    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Must be built exactly as in checkAndRequestPermissions. The same permissions in a
        // different order give a different key and find no callback.
        val permissionKey = permissions.joinToString { it.trim() }
        when {
            grantResults.all { it == PERMISSION_GRANTED } ||
                    (permissions.isNotEmpty() && permissions.all {
                        PermissionChecker.checkSelfPermission(this, it) == PERMISSION_GRANTED
                    }) ||
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> {
                permissionCallbacks[permissionKey]?.invoke(Status.GRANTED)
                logPermissionsGranted(permissions)
            }

            else -> {
                // The dialog only shows when a message was supplied. DENIED is still sent right
                // away, without waiting for the dialog.
                permissionToSettingsParamMap[permissionKey]?.let { permissionSettingsParams ->
                    permissionSettingsParams.message?.let { message ->
                        showAlertDialog(
                            message = message,
                            neutralButtonText = getString(R.string.allow),
                            onNeutralClicked = SettingsClickListener(
                                context = this,
                                permissionSettingsParams = permissionSettingsParams
                            ),
                            onDismiss = if (permissionSettingsParams.showSettingsDialog)
                                DismissListener { _, _ ->
                                    permissionCallbacks[permissionKey]
                                        ?.invoke(Status.SETTINGS_DIALOG_CLOSED)
                                }
                            else null,
                            cancelable = permissionSettingsParams.showSettingsDialog
                        )
                    }
                }
                permissionCallbacks[permissionKey]?.invoke(Status.DENIED)
                permissions.forEach {
                    AppLog.e("${it.trim()}: Permission denied")
                }
            }
        }
    }

    private fun logPermissionsGranted(permissions: Array<String>) {
        permissions.forEach {
            AppLog.d("${it.trim()}: Permission granted")
        }
    }

    private fun checkAndRequestPermissions(
        permissions: Array<String>,
        action: (Status) -> Unit,
        message: String?,
        showSettingsDialog: Boolean
    ) {
        val permissionKey = permissions.joinToString { it.trim() }
        // Requesting the same key again replaces the earlier callback and params. Entries are
        // never removed, so CHECK_AGAIN can still reach older callbacks.
        permissionCallbacks[permissionKey] = action
        permissionToSettingsParamMap[permissionKey] =
            PermissionSettingsParams(message, showSettingsDialog)
        // Below API 23 runtime permissions are not requested, so that path reports GRANTED at
        // once. An empty array still goes to requestPermissions, because the guarded check is
        // false for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !(permissions.isNotEmpty() && permissions.all {
                PermissionChecker.checkSelfPermission(this, it) == PERMISSION_GRANTED
            })
        ) {
            permissions.forEach {
                AppLog.d("${it.trim()}: Requesting permission")
            }
            PermissionCompat.requestPermissions(this, permissions, INITIAL_INDEX)
            // Sent after the system request starts. The final status arrives later in
            // onRequestPermissionsResult.
            action(Status.REQUESTING)
        } else {
            logPermissionsGranted(permissions)
            // onRequestPermissionsResult is not reached on this path, so action gets GRANTED
            // directly.
            action(Status.GRANTED)
        }
    }
}
