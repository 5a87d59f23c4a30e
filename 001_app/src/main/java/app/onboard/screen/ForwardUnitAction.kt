/*
 * Forwards each invoke straight to the wrapped Unit action and adds nothing else.
 */
package app.onboard.screen

class ForwardUnitAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
