/*
 * Suspending wrapper that shows the given modal bottom sheet; its coroutine resumes once show
 * returns.
 */
package app.bridabex

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
class OpenInfoSheetCoroutine(private val sheetState: ModalBottomSheetState) {
    suspend operator fun invoke() {
        sheetState.show()
    }
}
