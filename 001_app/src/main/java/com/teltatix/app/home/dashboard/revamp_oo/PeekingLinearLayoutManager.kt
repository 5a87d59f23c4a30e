/*
 * LinearLayoutManager that sizes each child it makes layout params for to 80% of the
 * RecyclerView's inner size along the scroll axis, so the next item peeks into view. Each of the
 * three generate overrides passes the parent's params through applyPeekSize before returning them.
 */
package com.teltatix.app.home.dashboard.revamp_oo

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PeekingLinearLayoutManager(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Example: a width of 1000 with 40 padding at each side gives (1000 - 80) × 0.8 = 736 pixels
     * per item.
     */
    private val peekRatio = 0.8F

    // Sizes each item to a fraction of the available space so the next item stays partly visible
    private fun applyPeekSize(lp: RecyclerView.LayoutParams) {
        // Only the scrolling axis is changed; the cross-axis size from the parent params is kept.
        when (orientation) {
            LinearLayoutManager.HORIZONTAL -> {
                lp.width = ((width - paddingStart - paddingEnd) * peekRatio).toInt()
            }
            LinearLayoutManager.VERTICAL -> {
                lp.height = ((height - paddingTop - paddingBottom) * peekRatio).toInt()
            }
        }
    }

    override fun generateDefaultLayoutParams() = super.generateDefaultLayoutParams().apply { applyPeekSize(this) }
    override fun generateLayoutParams(context: Context, attrs: AttributeSet): RecyclerView.LayoutParams = super.generateLayoutParams(context, attrs).apply { applyPeekSize(this) }
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams) = super.generateLayoutParams(lp).apply { applyPeekSize(this) }
}
