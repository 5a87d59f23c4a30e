/*
 * Dialog click handler that reports SETTINGS_DIALOG_CLOSED to owner's callback for permissionKey,
 * whatever button was pressed.
 */
package app.di20

import android.content.DialogInterface

class SettingsPermissionCloseListener(private val owner: PermissionActivity<*>, private val permissionKey: String): (DialogInterface, Int) -> Unit {

    override fun invoke(dialog: DialogInterface, which: Int) {
        owner.callbacks[permissionKey]?.invoke(PermissionActivity.PermissionState.SETTINGS_DIALOG_CLOSED)
    }

}
