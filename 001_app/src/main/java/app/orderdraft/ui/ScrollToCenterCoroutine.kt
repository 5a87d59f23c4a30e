/*
 * Animates the anchored swipe state back to its Center anchor, suspending until the animation
 * ends.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.orderdraft.ui

import androidx.compose.foundation.gestures.animateTo
import app.orderdraft.ui.SwipeAnchor as Anchor
import androidx.compose.foundation.gestures.AnchoredDraggableState as ScrollState

suspend fun ScrollToCenterCoroutine(scrollState: ScrollState<Anchor>) {
    scrollState.animateTo(Anchor.Center)
}
