package app.onboard.screen

/**
 * Must be invoked from a coroutine, since the sheet call suspends.
 */
class CloseSheetJob(private val sheetState: i0.k0_2) {

    suspend fun invoke() {
        sheetState.i()
    }
}
