package app.ui

/**
 * Default callback of type () -> Unit that does nothing when invoked.
 */
val NoOpAction = {}
