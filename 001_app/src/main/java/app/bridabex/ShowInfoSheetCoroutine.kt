/*
 * Suspending wrapper that calls hide on the given modal bottom sheet; its coroutine resumes once
 * hide returns.
 */
package app.bridabex

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
class ShowInfoSheetCoroutine(private val sheetState: ModalBottomSheetState) {
    suspend operator fun invoke() {
        sheetState.hide()
    }
}
