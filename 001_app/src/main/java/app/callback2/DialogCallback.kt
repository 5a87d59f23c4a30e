/*
 * Declares the two callbacks a dialog invokes on confirm or dismiss.
 */
package app.callback2

interface DialogCallback {
    fun onConfirm()
    fun onDismiss()
}
