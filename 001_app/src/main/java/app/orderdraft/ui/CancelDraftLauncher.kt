/*
 * Wraps the cancel-draft coroutine as a plain () -> Unit callback, so callers can pass it wherever
 * a no-argument function is expected.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.orderdraft.ui

import app.orderdraft.ui.SwipeAnchor as Anchor
import androidx.compose.foundation.gestures.AnchoredDraggableState as ScrollState
import com.teltatix.app.home.dashboard.compose.draftorder.screen.DraftOrderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CancelDraftLauncher(
    private val scope: CoroutineScope,
    private val viewModel: DraftOrderViewModel,
    private val position: Int?,
    private val scrollState: ScrollState<Anchor>
) : () -> Unit {
    override fun invoke() {
        // Each call launches a separate coroutine in scope and returns at once, so repeated calls
        // run concurrently.
        scope.launch {
            CancelDraftCoroutine(
                viewModel,
                position,
                scrollState
            )
        }
    }
}
