/*
 * Shared no-argument action that does nothing, for optional callbacks.
 */
package app.ui5

object NoOpAction : Function0<Unit> {
    override fun invoke() {
        // No operation
    }
}
