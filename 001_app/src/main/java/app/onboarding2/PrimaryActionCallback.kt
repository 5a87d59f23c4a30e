/*
 * Wraps a click lambda as a function object that forwards every invocation.
 */
package app.onboarding2

class PrimaryActionCallback(val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
