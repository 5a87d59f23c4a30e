/*
 * Pairs a confirm action and a dismiss action for sheet callers.
 */
package app.ui.bottomsheet

interface SheetDismissListener {
    fun onConfirm()
    fun onDismiss()
}
