/*
 * Hides the given modal bottom sheet from a coroutine, suspending until sheetState.hide returns.
 */
package app.onboard.screen

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
class CloseSheetJob(private val sheetState: ModalBottomSheetState) {

    suspend fun invoke() {
        sheetState.hide()
    }
}
