package app.permission

import app.di20.BasePermissionActivity

/**
 * The permissions that location tracking needs on this device.
 */
class PermissionHelper {
    fun getLocationPermissions(): Array<String> = BasePermissionActivity.getLocationPermissions()
}
