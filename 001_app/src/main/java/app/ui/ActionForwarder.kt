/*
 * Function object that calls its wrapped onClick lambda each time it is invoked.
 */
package app.ui

class ActionForwarder(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
