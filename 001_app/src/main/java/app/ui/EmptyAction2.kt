/*
 * Singleton () -> Unit callback whose invoke does nothing.
 */
package app.ui

object EmptyAction2 : () -> Unit {
    override fun invoke() {}
}
