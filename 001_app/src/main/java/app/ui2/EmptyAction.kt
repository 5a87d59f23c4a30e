package app.ui2

object EmptyAction : () -> Unit {
    /**
     * Does nothing, and every call just returns Unit.
     */
    override fun invoke() {
    }
}
