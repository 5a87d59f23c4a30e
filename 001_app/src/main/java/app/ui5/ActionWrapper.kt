/*
 * Wraps a no-argument action and runs it unchanged when invoked.
 */
package app.ui5

class ActionWrapper constructor(
    private val action: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() {
        this.action()
    }

}
