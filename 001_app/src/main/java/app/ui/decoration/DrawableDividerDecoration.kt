/*
 * Draws a Drawable divider across the RecyclerView's padded width beneath each laid-out child
 * except the last. Each divider starts just below the child's bottom margin and is as tall as the
 * drawable's intrinsic height.
 */
package app.ui.decoration

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class DrawableDividerDecoration(
    val divider: Drawable?
): RecyclerView.ItemDecoration() {

    // Draws the divider below every child except the last one.
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        // With zero or one child the range is empty, so nothing is drawn.
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top: Int = child.bottom + params.bottomMargin
            val bottom: Int = top + (divider?.intrinsicHeight ?: 0)
            divider?.setBounds(left, top, right, bottom)
            divider?.draw(c)
        }
    }
}
