/*
 * Makes a callable object whose invoke call runs the wrapped action directly.
 */
package app.onboard.screen

internal class ActionWrapper(
    private val action: () -> Unit
) : () -> Unit by (action)
