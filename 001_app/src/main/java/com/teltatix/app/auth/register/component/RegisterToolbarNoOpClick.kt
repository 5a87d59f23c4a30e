/*
 * A shared callback that does nothing, for a back action with no effect.
 */
package com.teltatix.app.auth.register.component

internal object RegisterToolbarNoOpClick : () -> Unit {
    override fun invoke() = Unit
}
