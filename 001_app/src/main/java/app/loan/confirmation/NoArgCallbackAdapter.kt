package app.loan.confirmation

/**
 * Simple adapter that wraps a () -> Unit callback.
 */
class NoArgCallbackAdapter(
    private val callback: () -> Unit
) : () -> Unit {

    /**
     * Forwards each call unchanged, so the wrapped callback runs once per invoke.
     */
    override fun invoke() {
        callback()
    }
}
