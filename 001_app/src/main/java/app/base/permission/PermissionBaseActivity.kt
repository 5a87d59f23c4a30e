/*
 * Base activity that turns a denied location permission request into a location pop-up. Closing
 * the permission prompt asks for the location permissions again with a forced message. A DENIED
 * answer calls showLocationPermissionPopUp, which shows the pop-up only on API 23 and later, and
 * only when at least one required permission is not yet granted.
 */
package app.base.permission

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.di20.BasePermissionActivity
import app.di20.BasePresenter
import app.di20.PermissionActivity.PermissionState
import app.permission.PermissionHelper
import com.teltatix.app.R
import com.teltatix.app.home.permissions.PopUpLocationPermission

open class PermissionBaseActivity<P : BasePresenter<*>> : BasePermissionActivity<P>(){

    /**
     * Supplies the location permission list for both the repeated request and the grant check. It
     * is a var, so it can be replaced before either method runs.
     */
    var permissionHelper: PermissionHelper = PermissionHelper()
    /**
     * Exposed for observers; nothing in this class posts to it.
     */
    val permissionGranted: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * The allow action needs no handling here, and final stops subclasses from overriding it.
     */
    final override fun onAllowClicked() {}

    /**
     * Asks again with the forced-permission message. Only DENIED opens the location
     * pop-up; other states are ignored.
     */
    final override fun onCloseClicked() {
        requestPermissions(permissionHelper.getLocationPermissions(), { response : PermissionState ->
            when(response) {
                PermissionState.DENIED -> showLocationPermissionPopUp()
                else -> {}
            }
        },getString(R.string.message_force_permission), false)
    }

    fun showLocationPermissionPopUp() {
        val requiredPermissions = permissionHelper.getLocationPermissions()

        // Starts true only for a non-empty list, so an empty list counts as not granted and still
        // lets the pop-up through on API 23 and later.
        var locationPermissionsGranted = if (requiredPermissions.isNotEmpty()) true else false
        // ANDs each permission's check into the flag, so with two required permissions and only
        // one granted the flag ends false.
        for (permission in requiredPermissions) {
            locationPermissionsGranted =
                locationPermissionsGranted && (ContextCompat.checkSelfPermission(this, permission)
                        == PackageManager.PERMISSION_GRANTED)
        }

        // Runtime permissions exist from API 23 (M), so older versions never show the pop-up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !locationPermissionsGranted) {
            val locationPermissionPopUpFragment = PopUpLocationPermission().apply {
                // Sets IS_FOREGROUND to false in the fragment arguments.
                arguments = Bundle().apply { putBoolean("IS_FOREGROUND", false) }
            }
            val locationPermissionPopUpFragmentManager = supportFragmentManager

            if (locationPermissionPopUpFragment.isShowing) {
                return
            }

            // Shown under the tag PopUpLocationPermission in this activity's fragment manager, and
            // isShowing is set only after the call.
            locationPermissionPopUpFragment.show(
                locationPermissionPopUpFragmentManager,
                "PopUpLocationPermission"
            )
            locationPermissionPopUpFragment.isShowing = true
        }
    }
}
