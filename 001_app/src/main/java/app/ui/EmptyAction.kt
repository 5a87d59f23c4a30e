/*
 * Stateless no-op action object for any parameter typed () -> Unit.
 */
package app.ui

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
