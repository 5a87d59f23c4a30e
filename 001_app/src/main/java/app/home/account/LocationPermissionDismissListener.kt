/*
 * Dialog callback that runs the given action on confirm and ignores dismiss.
 */
package app.home.account

import app.callback2.DialogCallback

class LocationPermissionDismissListener(private val onDismissAction: () -> Unit) :
    DialogCallback {
    override fun onConfirm() {
        onDismissAction()
    }

    override fun onDismiss() {
    }
}
