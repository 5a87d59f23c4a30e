/*
 * Wraps a lambda as a callable object, so invoking the handler runs the stored action once.
 */
package app.ui

class ClickHandler(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
