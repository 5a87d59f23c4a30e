/*
 * Suspends to hide the bottom sheet unless it is already hidden, so a hidden sheet gets no hide
 * call.
 */
package app.tenor.selection

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

@OptIn(ExperimentalMaterialApi::class)
suspend fun SheetCollapseEffect(sheetState: ModalBottomSheetState) {
    if (sheetState.currentValue != ModalBottomSheetValue.Hidden) {
        sheetState.hide()
    }
}
