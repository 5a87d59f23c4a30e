/*
 * Holds a stateless click handler that does nothing, for use wherever a `() -> Unit` callback is
 * required.
 */
package com.teltatix.app.kyc.presentation.components

internal object TextCartViewWithDrawableEndDefaultClick : () -> Unit {
    override fun invoke() {}
}
