package app.ui

/**
 * Default callback; drops every edit, so the shown text never changes.
 */
object OtpNoopCallback : (String, Boolean) -> Unit {
    override fun invoke(value: String, isComplete: Boolean) = Unit
}
