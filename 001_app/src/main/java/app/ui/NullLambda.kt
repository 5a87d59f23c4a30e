package app.ui

/** Always returns null. */
object NullLambda : (Any?) -> Any? {
    /**
     * The argument is ignored, so any input, including null, gives null.
     */
    override fun invoke(value: Any?): Any? {
        return null
    }
}
