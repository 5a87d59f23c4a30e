package app.ui.callback

/**
 * Callback that ignores the given string.
 */
class IgnoreStringCallback : Function1<String, Unit> { override fun invoke(value: String) {} }
