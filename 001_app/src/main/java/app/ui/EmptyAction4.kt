package app.ui

/**
 * A single do-nothing instance for callers that need an action.
 */
object EmptyAction : () -> Unit {
    override fun invoke() {}
}
