/*
 * Wraps a no-argument callback as a Function0 that passes on each call.
 */
package app.di6

internal class InvokeCallback(
    private val callback: Function0<Unit>,
) : Function0<Unit> {
    override fun invoke() {
        callback()
    }
}
