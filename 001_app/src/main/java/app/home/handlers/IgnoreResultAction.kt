package app.home.handlers

/**
 * Generic handler that ignores the result value.
 */
object IgnoreResultAction : (Unit) -> Unit {
    /**
     * One shared instance, for callbacks that must accept a Unit result.
     */
    override fun invoke(value: Unit) {
        // Intentionally empty - result not used
    }
}
