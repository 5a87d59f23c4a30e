package app.tenor.selection

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
suspend fun SheetStateEffect(sheetState: ModalBottomSheetState) {
    // Unlike the collapse and expand effects, no state check comes before show().
    sheetState.show()
}
