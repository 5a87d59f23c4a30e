package app.bridabex

import i0.k0_2

class ShowInfoSheetCoroutine(private val sheetState: k0_2) {
    suspend operator fun invoke() {
        // Suspends, so it must be invoked from within a coroutine.
        sheetState.i()
    }
}
