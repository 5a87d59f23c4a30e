package app.ui5

// Default link-click handler that does nothing.
object IgnoreString : (String) -> Unit {
    /**
     * Taps on either link do nothing unless the caller supplies a handler.
     */
    override fun invoke(it: String) {}
}
