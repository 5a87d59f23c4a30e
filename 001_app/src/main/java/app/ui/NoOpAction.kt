package app.ui

/**
 * Action that does nothing; default dismiss handler of the loading dialog.
 */
object NoOpAction : () -> Unit {

    /**
     * The empty body means a default dismiss request changes nothing.
     */
    override fun invoke() {
    }
}
