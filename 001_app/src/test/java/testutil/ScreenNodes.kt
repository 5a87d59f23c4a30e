package testutil

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf

/** The view of the list's row at [position], once the list has laid it out. */
fun RecyclerView.row(position: Int) =
    AppBackend.await { layout(0, 0, 1080, 1920); findViewHolderForAdapterPosition(position)?.itemView }

/** A finger's tap on the middle of [target], touched down and lifted on [root] (a laid-out view holding it), as a person taps. */
fun tap(root: View, target: View) {
    val at = IntArray(2).also { target.getLocationInWindow(it) }
    val origin = IntArray(2).also { root.getLocationInWindow(it) }
    val x = (at[0] - origin[0] + target.width / 2).toFloat()
    val y = (at[1] - origin[1] + target.height / 2).toFloat()
    val time = SystemClock.uptimeMillis()
    root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * A finger drawn up [root] from low to high on it, held there a moment before it lifts (so the
 * screen does not fling on), as a person scrolls the screen down.
 */
fun swipeUp(root: View) {
    val x = root.width / 2f
    val time = SystemClock.uptimeMillis()
    root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, root.height * 0.8f, 0))
    for (i in 1..10) root.dispatchTouchEvent(MotionEvent.obtain(time, time + 20L * i, MotionEvent.ACTION_MOVE, x, root.height * (0.8f - 0.06f * i), 0))
    root.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000, MotionEvent.ACTION_MOVE, x, root.height * 0.2f, 0))
    root.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000, MotionEvent.ACTION_UP, x, root.height * 0.2f, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

/** Whether the view shows whole on the screen, nothing of it cut off or scrolled away. */
fun View.shownWhole() = android.graphics.Rect().let { getGlobalVisibleRect(it) && it.width() == width && it.height() == height }

/** The Compose roots under [view] (not looking inside a root). */
fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
    is ViewRootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}

/** [node] and all its descendants, in order. */
fun subtree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { subtree(it) }

/**
 * The Compose nodes under [view], unmerged, or [merged] as a person sees them. Each root is first
 * measured and laid out, as a device does before it draws the next frame (Robolectric draws none).
 */
@OptIn(ExperimentalComposeUiApi::class)
fun composeNodes(view: View, merged: Boolean = false): List<SemanticsNode> = composeRoots(view).flatMap {
    it.measureAndLayoutForTest()
    subtree(if (merged) it.semanticsOwner.rootSemanticsNode else it.semanticsOwner.unmergedRootSemanticsNode)
}

/** The node's text, if it has one. */
val SemanticsNode.text: String? get() = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")

/** How the node's text is laid out: its lines, style and whether any of it is cut off. */
val SemanticsNode.textLayout: TextLayoutResult
    get() = mutableListOf<TextLayoutResult>().also { config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single()
