package app.onboard.screen

import kotlinx.coroutines.delay

class OpenSheetJob(private val sheetState: i0.k0_2) {

    suspend fun invoke() {
        // Short pause before the sheet is shown
        delay(500L)
        // Cancelling during the 500 ms delay means the sheet is never shown.
        sheetState.j()
    }
}
