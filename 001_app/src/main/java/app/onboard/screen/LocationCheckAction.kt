/*
 * Starts the sheet's hide animation in a coroutine launched in the given scope, and returns that
 * Job so callers may ignore or track it.
 */
package app.onboard.screen

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Hides the bottom sheet.
@OptIn(ExperimentalMaterialApi::class)
class LocationCheckAction(private val state: ModalBottomSheetState, private val scope: CoroutineScope): () -> Job {
    override fun invoke(): Job {
        // hide() suspends while animating, so it has to run inside a coroutine.
        return scope.launch {
            state.hide()
        }
    }
}
