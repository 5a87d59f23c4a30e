package app.ui

/**
 * Wraps an action so it can be passed on as a separate function object.
 */
class UnitActionWrapper(
    val action: () -> Unit
) : () -> Unit {

    override fun invoke() {
        // Runs action once per invoke, with nothing caught and nothing returned.
        action()
    }
}
