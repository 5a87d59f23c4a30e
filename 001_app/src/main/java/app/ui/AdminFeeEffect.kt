package app.ui

import com.teltatix.app.stilib.presentation.screen.bridabex.BridaBexViewModel

/**
 * Raises the loading flag before LaunchLoadinterestFee runs; nothing here clears it.
 */
suspend fun AdminFeeEffect(viewMode: BridaBexViewModel) {
    viewMode._loading.value = true
    viewMode.LaunchLoadinterestFee(viewMode)
}
