package com.teltatix.app.base

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build

import androidx.annotation.CallSuper

import com.teltatix.app.R

import dagger.hilt.android.AndroidEntryPoint

import l8.PermissionSettingsParams
import l8.ViewModelDismissListener
import l8.ViewModelSettingsClickListener

import v2.PermissionCompat

import w2.PermissionChecker

import logging.AppLog

/**
 * [BaseViewModelActivity] which implements functionality for asking for permissions
 * in an easy manner
 *
 * In order to use this, subclass this for a specific feature.
 *
 * This activity will handle permission requests for you, e.g. through
 * [checkCameraPermission].
 *
 * The process will essentially be
 * 1. Permission requested by dev
 * 2. Permission check used to check if the permissions are already granted
 *    or if app does not need this permission (API < 23)
 * 3. If permission not granted, actually request the permission with onRequestPermissionsResult
 * override
 * 4. The callback is called with the [Status] of the request.
 */
@AndroidEntryPoint
open class PermissionViewModelActivity : BaseViewModelActivity() {
    companion object PermissionActivity {
        /**
         * Shared request code for every request. Results are matched by permission key, not by
         * this value.
         */
        private const val INITIAL_INDEX = 0
    }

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
     * Requests the [Manifest.permission.CAMERA] permission and performs
     * [onHasPermission] once it is granted.
     * @param onHasPermission action to be performed
     */
    @CallSuper
    protected fun checkCameraPermission(onHasPermission: () -> Unit) {
        val permissions = arrayOf(Manifest.permission.CAMERA)
        // Only GRANTED runs onHasPermission. REQUESTING, DENIED, CHECK_AGAIN and
        // SETTINGS_DIALOG_CLOSED are ignored.
        val action: (Status) -> Unit = { status ->
            when (status) {
                Status.GRANTED -> onHasPermission()
                else -> {
                }
            }
        }

        val permissionKey = permissions.joinToString { it.trim() }
        // A second call replaces the pending CAMERA callback, so only the latest onHasPermission
        // runs.
        permissionCallbacks[permissionKey] = action
        // A null message means a denial shows no dialog. False would keep any dialog
        // non-cancelable.
        permissionToSettingsParamMap[permissionKey] = PermissionSettingsParams(null, false)
        // No isNotEmpty guard is needed here because the array always holds exactly one
        // permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !permissions.all {
                PermissionChecker.checkSelfPermission(this, it) == PERMISSION_GRANTED
            }
        ) {
            permissions.forEach {
                AppLog.d("${it.trim()}: Requesting permission")
            }
            PermissionCompat.requestPermissions(this, permissions, INITIAL_INDEX)
            // REQUESTING reaches action before the user answers. GRANTED comes later through
            // onRequestPermissionsResult.
            action(Status.REQUESTING)
        } else {
            logPermissionsGranted(permissions)
            action(Status.GRANTED)
        }
    }

    /**
     * Callback after the settings activity page is opened by the permission dialog and
     * returns to the app
     */
    @CallSuper
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every key whose stored requestCode matches gets CHECK_AGAIN. The camera action ignores
        // it.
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
        // Must be built as in checkCameraPermission, or the callback lookup misses.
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
                // The dialog only shows when a message exists, which checkCameraPermission never
                // sets. DENIED is sent regardless.
                permissionToSettingsParamMap[permissionKey]?.let { permissionSettingsParams ->
                    permissionSettingsParams.message?.let { message ->
                        showSimpleAlertDialog(
                            message = message,
                            neutralButtonText = getString(R.string.allow),
                            onNeutralClicked = ViewModelSettingsClickListener(
                                context = this,
                                permissionSettingsParams = permissionSettingsParams
                            ),
                            onDismiss = if (permissionSettingsParams.showSettingsDialog)
                                ViewModelDismissListener { _, _ ->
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
}
