package app.bridabex

import i0.k0_2

class CloseInfoSheetCoroutine(private val sheetState: k0_2) {
    suspend operator fun invoke() {
        // A suspend operator, callable only from a coroutine scope.
        sheetState.i()
    }
}
