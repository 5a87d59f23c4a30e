package app.ui

/**
 * A singleton no-op callback that can be used wherever a () -> Unit is required.
 */
object UnitLambda : () -> Unit {
    override fun invoke(): Unit {
        Unit
    }
}
