/*
 * Relays a button press on the settings dialog to the callback under its key as
 * SETTINGS_DIALOG_CLOSED. The button index is not checked.
 */
package app.base

import android.content.DialogInterface
import app.base.PermissionHandler.PermissionState

/** Cancel button ==> SETTINGS_DIALOG_CLOSED */
class SettingsDialogListener(private val activity: PermissionHandler<*>, private val permission: String) :
    (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        activity.permissionCallbacks[permission]?.invoke(PermissionState.SETTINGS_DIALOG_CLOSED)
    }
}
