/*
 * A function object whose invoke does nothing, usable as a no-op callback.
 */
package app.onboard.screen

object EmptyAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
