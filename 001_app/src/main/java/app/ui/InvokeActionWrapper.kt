/*
 * Wraps a callback in its own function object that forwards each invocation to it.
 */
package app.ui

class InvokeActionWrapper(private val action: () -> Unit) : () -> Unit by action
