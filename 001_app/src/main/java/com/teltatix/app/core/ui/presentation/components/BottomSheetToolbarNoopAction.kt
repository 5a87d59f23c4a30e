/*
 * Shared do-nothing callback for wherever a () -> Unit action is required.
 */
package com.teltatix.app.core.ui.presentation.components

internal object BottomSheetToolbarNoopAction : () -> Unit {
    override fun invoke() {
    }
}
