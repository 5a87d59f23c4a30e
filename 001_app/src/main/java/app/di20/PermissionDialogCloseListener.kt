/*
 * Dialog click handler that reports SETTINGS_DIALOG_CLOSED to the callback stored under
 * permissionName, whatever button fired; with no stored callback it does nothing.
 */
package app.di20

import android.content.DialogInterface

class PermissionDialogCloseListener(private val activity: PermissionActivity2, private val permissionName: String) : (DialogInterface, Int) -> Unit {

    override fun invoke(dialog: DialogInterface, which: Int) {
        activity.permissionCallbacks[permissionName]?.invoke(PermissionActivity2.PermissionState.SETTINGS_DIALOG_CLOSED)
    }

}
