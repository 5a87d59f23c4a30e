/*
 * Function object that forwards every invocation to the wrapped back callback.
 */
package com.teltatix.app.core.ui.presentation.components

internal class BottomSheetToolbarBackClick(
    private val onBackClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onBackClick()
    }
}
