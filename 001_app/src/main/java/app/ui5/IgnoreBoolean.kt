package app.ui5

// Default checked-change handler that does nothing.
object IgnoreBoolean : (Boolean) -> Unit {
    /**
     * With this default, the checkbox stays at the passed checked value.
     */
    override fun invoke(checked: Boolean) {}
}
