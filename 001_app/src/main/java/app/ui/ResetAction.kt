/*
 * Singleton function object whose invoke does nothing, for use where a no-op callback is needed.
 */
package app.ui

object ResetAction : () -> Unit {
    override fun invoke() {
    }
}
