/*
 * Shows the modal bottom sheet after 500 ms; cancelling the coroutine during that delay means show
 * is never called.
 */
package app.onboard.screen

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.delay

@OptIn(ExperimentalMaterialApi::class)
class OpenSheetJob(private val sheetState: ModalBottomSheetState) {

    suspend fun invoke() {
        // Short pause before the sheet is shown
        delay(500L)
        sheetState.show()
    }
}
