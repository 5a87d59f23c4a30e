/*
 * Hides the bottom sheet if its current value is not Hidden, suspending while hide runs.
 */
package com.teltatix.app.postempo.presentation.screen.tenor

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

private suspend fun hideBottomSheetAtStart(bottomSheetState: ModalBottomSheetState) {
    if (bottomSheetState.currentValue != ModalBottomSheetValue.Hidden)
        bottomSheetState.hide()
}
