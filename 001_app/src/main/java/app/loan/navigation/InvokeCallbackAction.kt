/*
 * Wraps a no-argument callback as a function object that forwards each invocation.
 */
package app.loan.navigation

class InvokeCallbackAction(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
