/*
 * Shared no-op click handler used as the default for ClickableSurface.
 */
package app.ui

object DefaultOnClik : () -> Unit {
    override fun invoke() {}
}
