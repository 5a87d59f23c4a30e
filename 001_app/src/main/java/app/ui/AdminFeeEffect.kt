package app.ui

import app.bridabex.InterestFeeLoader
import com.teltatix.app.stilib.presentation.screen.bridabex.BridaBexViewModel

/**
 * Raises the loading flag before InterestFeeLoader runs; nothing here clears it.
 */
suspend fun AdminFeeEffect(viewMode: BridaBexViewModel) {
    viewMode._loading.value = true
    InterestFeeLoader(viewMode)()
}
