/*
 * Discards the draft order at the swiped position, slides the row's swipe state back to Center,
 * pauses for half a second and then reloads the draft list. The deletion and the reload both go
 * through the view model's executeRoutine, with the animation and the pause placed between them.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.orderdraft.ui

import androidx.compose.foundation.gestures.animateTo
import app.orderdraft.ui.SwipeAnchor as Anchor
import androidx.compose.foundation.gestures.AnchoredDraggableState as ScrollState
import com.teltatix.app.home.dashboard.compose.draftorder.screen.DeleteDraftOrdersCoroutine
import com.teltatix.app.home.dashboard.compose.draftorder.screen.DraftOrderViewModel
import com.teltatix.app.home.dashboard.compose.draftorder.screen.GetDraftOrdersCoroutine
import com.teltatix.app.network.model.request.CancellationReasonRequest
import com.teltatix.app.network.model.response.dashboard.order_draft.OrderDraftResponse
import java.time.Duration
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.delay

suspend fun CancelDraftCoroutine(
    viewModel: DraftOrderViewModel,
    position: Int?,
    scrollState: ScrollState<Anchor>
) {
    // A null position is treated as 0.
    val pos = position ?: 0
    val request = CancellationReasonRequest(
        "CANCELLED",
        CancellationReasonRequest.OrderCancelReason.DISCARDED
    )
    viewModel.executeRoutine { DeleteDraftOrdersCoroutine(viewModel, pos, request) }

    val duration = Duration.ofMillis(500L)
    // Suspends until the swipe animation to Center ends, so the pause below starts only after the
    // row is back in place.
    scrollState.animateTo(Anchor.Center)
    // Convert to whole milliseconds, clamped to the Long range
    val adaptedDuration = when {
        // For the fixed 500 ms here, neither short case applies and seconds is 0, so the else
        // branch yields 500.
        duration <= Duration.ZERO -> 0L
        duration <= ChronoUnit.MILLIS.duration -> 1L
        duration.seconds >= 9223372036854775L &&
            (duration.seconds != 9223372036854775L || duration.nano >= 807000000) -> Long.MAX_VALUE
        else -> duration.toMillis()
    }
    delay(adaptedDuration)
    // Refresh data
    val status = OrderDraftResponse.DraftEnum.DRAFT.name
    viewModel.executeRoutine { GetDraftOrdersCoroutine(viewModel, 50, 0, status) }
}
