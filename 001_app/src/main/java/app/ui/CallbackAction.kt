/*
 * Wraps a no-argument callback in a function object that runs it each time it is invoked.
 */
package app.ui

class CallbackAction(val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
