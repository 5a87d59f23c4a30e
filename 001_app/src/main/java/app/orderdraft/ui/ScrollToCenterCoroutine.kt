package app.orderdraft.ui

import app.ui.anchors.Anchor
import app.ui.anchors.AnchorScroller
import app.ui.anchors.ScrollState

/**
 * The same centre scroll CancelDraftCoroutine performs, with no delete or refresh.
 */
suspend fun ScrollToCenterCoroutine(scrollState: ScrollState<Anchor>) {
    AnchorScroller.scrollToAnchor(scrollState, Anchor.Center)
}
