/*
 * Exposes the scroll-to-center animation as a () -> Unit callback; each call launches it in a new
 * coroutine in the given scope without waiting.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.orderdraft.ui

import app.orderdraft.ui.SwipeAnchor as Anchor
import androidx.compose.foundation.gestures.AnchoredDraggableState as ScrollState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollToCenterLauncher(
    private val scope: CoroutineScope,
    private val scrollState: ScrollState<Anchor>
) : () -> Unit {
    override fun invoke() {
        scope.launch { ScrollToCenterCoroutine(scrollState) }
    }
}
