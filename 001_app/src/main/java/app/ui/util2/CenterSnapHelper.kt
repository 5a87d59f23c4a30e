/*
 * Snaps a linear RecyclerView so that the chosen item's leading edge lines up with the start
 * padding. findSnapView picks the item, calculateDistanceToFinalSnap measures how far it sits from
 * the start, and SnapHelper scrolls by that distance. Both methods share the two orientation
 * helpers, which are created on first use and then reused. Layout managers other than
 * LinearLayoutManager fall back to LinearSnapHelper's centering.
 */
package app.ui.util2

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * SnapHelper for LinearLayoutManager that snaps the first mostly visible item
 * to the start edge of the list.
 */
class CenterSnapHelper : LinearSnapHelper() {

    /**
     * Built lazily from the first layout manager passed in, then reused by both overrides.
     */
    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null

    /**
     * Only delegates to LinearSnapHelper.
     */
    @Throws(IllegalStateException::class)
    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
    }

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        // Index 0 holds the horizontal distance and index 1 the vertical; an axis that cannot
        // scroll stays at 0.
        val out = IntArray(2)
        
        if (layoutManager.canScrollHorizontally()) {
            if (horizontalHelper == null) {
                horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
            }
            // Offset of the item's start from the start padding
            val helper = horizontalHelper!!
            val itemStart = helper.getDecoratedStart(targetView)
            val layoutStart = helper.startAfterPadding
            // With the item's start at 40 px and a start padding of 16 px, this is 24, which
            // scrolls the item up to the padding; a partly hidden item gives a negative value.
            out[0] = itemStart - layoutStart
        } else {
            out[0] = 0
        }
        
        if (layoutManager.canScrollVertically()) {
            if (verticalHelper == null) {
                verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
            }
            val helper = verticalHelper!!
            val itemStart = helper.getDecoratedStart(targetView)
            val layoutStart = helper.startAfterPadding
            out[1] = itemStart - layoutStart
        } else {
            out[1] = 0
        }
        
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager !is LinearLayoutManager) {
            return super.findSnapView(layoutManager)
        }
        
        if (layoutManager.canScrollHorizontally()) {
            if (horizontalHelper == null) {
                horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
            }
            return findCenterView(layoutManager, horizontalHelper!!)
        } else {
            if (verticalHelper == null) {
                verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
            }
            return findCenterView(layoutManager, verticalHelper!!)
        }
    }

    private fun findCenterView(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
        if (layoutManager !is LinearLayoutManager) {
            return super.findSnapView(layoutManager)
        }
        
        val firstVisibleIndex = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleIndex = layoutManager.findLastVisibleItemPosition()
        
        // There is no snap target when nothing is visible or when the last item is on screen, so
        // the list end stays where it stopped.
        if (firstVisibleIndex == -1 || lastVisibleIndex == layoutManager.itemCount - 1) {
            return null
        }
        
        var snapView: View? = null
        val firstVisibleView = layoutManager.findViewByPosition(firstVisibleIndex)
        
        // Snap to the first item if at least half of it is visible, else to the next one
        if (helper.getDecoratedEnd(firstVisibleView) >= helper.getDecoratedMeasurement(firstVisibleView) / 2 
            && helper.getDecoratedEnd(firstVisibleView) > 0) {
            // For an item measuring 100 px that ends at 60 px, 60 ≥ 50 picks it; if it ends at 30
            // px, the next item is chosen instead.
            snapView = firstVisibleView
        } else {
            if (layoutManager.findLastVisibleItemPosition() != layoutManager.itemCount - 1) {
                // May be null if that position has no laid-out view.
                snapView = layoutManager.findViewByPosition(firstVisibleIndex + 1)
            }
        }
        
        return snapView
    }
}
