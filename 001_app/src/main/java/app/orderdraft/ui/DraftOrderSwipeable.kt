/*
 * Shows a swipeable draft-order row for one supplier that slides toward the start to reveal Delete
 * and Cancel buttons behind it. SwipeableUI owns one AnchoredDraggableState with two anchors,
 * Center at 0 and End at the reveal width. It passes this state both to SwipeableItem, which
 * shifts the row, and to the buttons' offset, so row and buttons move together. Tapping the row
 * opens FinalCartActivity, and the ellipsis button opens the row. Delete and Cancel both close it,
 * and Delete also asks the view model to remove the draft.
 */
package app.orderdraft.ui

import android.content.Intent
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.teltatix.app.home.cart.ordering.final_cart.FinalCartActivity
import com.teltatix.app.home.dashboard.compose.draftorder.screen.DraftOrderViewModel
import app.ui2.ContentSurface
import app.ui2.GradientSurface
import app.ui.theme.Spacing
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import modifiers.widthFraction

/**
 * A row that slides towards the start over [background]; the state's offset is how far it is
 * open (dragging towards the start opens it).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SwipeableItem(
    state: AnchoredDraggableState<SwipeAnchor>,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    background: @Composable BoxScope.() -> Unit
) {
    // The background is composed first, so the sliding content drawn after it covers it until the
    // row opens.
    Box(modifier) {
        background()
        // Negating the offset moves content left as the offset grows, and reverseDirection makes a
        // start-ward drag raise the offset, so both treat a positive offset as open.
        Box(
            Modifier
                .offset { IntOffset(-state.requireOffset().roundToInt(), 0) }
                .anchoredDraggable(state = state, reverseDirection = true, orientation = Orientation.Horizontal)
        ) { content() }
    }
}

@Composable
fun DeleteCancelButtons(
    onDelete: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
    ) {
            ContentSurface.renderSurface(
            onClick = onDelete,
            contentPadding = PaddingValues(horizontal = Spacing.spaceXLarge)
        ) { Text("Hapus") }
        Spacer(modifier = Modifier.width(Spacing.spaceMedium))
            GradientSurface.renderGradientSurface (
            onClick = onCancel,
            contentPadding = PaddingValues(0.dp)
        ) { Text("Batal") }
    }
}

@Composable
fun SwipeableRow(
    onClick: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier,
    title: String = ""
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Tapping the title surface forwards to onClick, which in SwipeableUI opens the final cart
        // screen.
        GradientSurface.renderGradientSurface(
            modifier = Modifier.widthFraction(1f),
            onClick = { onClick() }
        ) { Text(title) }
        Column(
            modifier = Modifier.widthFraction(0.3f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Despite the onDelete name, in SwipeableUI this only opens the row to show the
            // buttons, and nothing is removed here.
            IconButton(onClick = { onDelete() }) { Text("\u22EE") }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SwipeableUI(
    orderId: Int?,
    supplierId: String,
    supplierName: String,
    model: DraftOrderViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    // 80 dp doubled gives 160 dp, converted to pixels, so at density 2.0 this is 320 px, used as
    // the End anchor and as the buttons' hidden shift.
    val revealWidth = with(density) { (80 * 2).dp.toPx() }
    // With no remember keys, the anchors keep the revealWidth from the first composition.
    val swipeState = remember {
        // Starts closed, settles on the nearer anchor past half the anchor distance, treats flings
        // faster than 100 dp per second as decisive, snaps with a spring and flings with
        // exponential decay.
        AnchoredDraggableState(
            SwipeAnchor.Center,
            DraggableAnchors {
                SwipeAnchor.Center at 0f
                SwipeAnchor.End at revealWidth
            },
            HalfValueMapper,
            { with(density) { 100.dp.toPx() } },
            spring(),
            exponentialDecay()
        )
    }

    SwipeableItem(
        swipeState,
        {
            // The click builds an Intent that sends a null orderId as 0, together with the
            // supplier id, the supplier name and a DRAFT_ORDER_SCREEN source tag.
            SwipeableRow(
                onClick = {
                    val intent:  Intent = Intent(context, FinalCartActivity::class.java)
                    intent.putExtra("orderId", orderId ?: 0)
                    intent.putExtra("supplierId", supplierId)
                    intent.putExtra("supplierName", supplierName)
                    intent.putExtra("NAVIGATION_SOURCE", "DRAFT_ORDER_SCREEN")
                    context.startActivity(intent)
                },
                onDelete = {
                    scope.launch {
                        // animateTo suspends, hence the launched coroutine, and the row stays at
                        // End until a button is pressed or it is dragged back.
                        swipeState.animateTo(SwipeAnchor.End)
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                title = supplierName
            )
        },
        Modifier
            .padding(horizontal = Spacing.spaceMedium, vertical = Spacing.spaceSmall)
            .fillMaxWidth()
    ) {
        // The buttons sit at x = revealWidth − offset, so at density 2.0 a closed row puts them
        // 320 px past the end edge, halfway gives 160 px, and fully open gives 0.
        DeleteCancelButtons(
            onDelete = {
                scope.launch {
                    // launch returns at once, so deleteDraftOrder runs while the close animation
                    // is still starting.
                    swipeState.animateTo(SwipeAnchor.Center)
                }
                model.deleteDraftOrder(orderId)
            },
            onCancel = {
                scope.launch {
                    swipeState.animateTo(SwipeAnchor.Center)
                }
            },
            // Slides the buttons in from the end edge as the item is dragged
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .offset { IntOffset((-swipeState.requireOffset() + revealWidth).roundToInt(), 0) }
        )
    }
}
