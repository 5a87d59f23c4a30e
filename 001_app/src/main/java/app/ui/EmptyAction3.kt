/*
 * A callback that takes no arguments and does nothing.
 */
package app.ui

object EmptyAction3 : () -> Unit {
    override fun invoke() {
    }
}
