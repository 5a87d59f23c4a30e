package app.bridabex

import i0.k0_2

class OpenInfoSheetCoroutine(private val sheetState: k0_2) {
    suspend operator fun invoke() {
        // A suspending call, so invoke it from inside a coroutine.
        sheetState.j()
    }
}
