/*
 * Provides a shared no-argument action that does nothing, used as a default callback.
 */
package app.navigation

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
