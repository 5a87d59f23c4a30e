package com.teltatix.app.stilib.custom.view.button

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.swipe.AnimationEndCollapseListener
import app.swipe.AnimationEndExpandListener
import app.swipe.HideIndicatorEndListener
import app.swipe.PositionUpdateAndFinishListener
import app.swipe.PositionUpdateListener
import app.swipe.WidthUpdateAndFinishListener
import app.swipe.WidthUpdateListener
import com.teltatix.app.R
import swipe.CompletableCallback

/**
 * A button that is confirmed by sliding its knob to the far end. A knob let go before the end
 * slides back; one that reaches it grows over the whole track (expanded) and the state callback
 * runs. Tapping an expanded button shrinks it back (collapsed), and the callback runs again.
 */
class SwipeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    fun interface StateCallback {
        fun onComplete()
    }

    val swipeButtonInner: ImageView = ImageView(context)
    var collapsedIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_arrow_right_white)
    var expandedIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_ico_checkline)
    var indicator: View? = View(context)
    var collapsedView: View? = TextView(context)
    var expandedView: View? = null
    var callback: StateCallback? = null
    var isExpanded = false

    private var knobWidth = 0
    private var downX = 0f

    init {
        val size = (56 * resources.displayMetrics.density).toInt()
        knobWidth = size
        setBackgroundColor(ContextCompat.getColor(context, R.color.swipe_track))
        (collapsedView as TextView).apply {
            setText(R.string.swipe_to_confirm)
            gravity = Gravity.CENTER
        }
        addView(collapsedView, LayoutParams(LayoutParams.MATCH_PARENT, size))
        indicator?.setBackgroundColor(ContextCompat.getColor(context, R.color.swipe_indicator))
        indicator?.visibility = View.GONE
        addView(indicator, LayoutParams(0, size))
        swipeButtonInner.background = ContextCompat.getDrawable(context, R.drawable.shape_swape_confirmation_button)
        swipeButtonInner.setImageDrawable(collapsedIcon)
        swipeButtonInner.scaleType = ImageView.ScaleType.CENTER
        addView(swipeButtonInner, LayoutParams(size, size))
    }

    /** The callback learns of each finished expand (a completed swipe) and collapse. */
    fun setOnStateChangeListener(listener: CompletableCallback?) {
        callback = listener?.let { StateCallback { if (isExpanded) it.onSwiped() } }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                return true
            }
            MotionEvent.ACTION_MOVE -> if (!isExpanded) {
                val max = (width - swipeButtonInner.width).toFloat()
                swipeButtonInner.x = (event.x - swipeButtonInner.width / 2f).coerceIn(0f, max.coerceAtLeast(0f))
                indicator?.visibility = View.VISIBLE
                finishSwipe()
                return true
            }
            MotionEvent.ACTION_UP -> {
                if (isExpanded) {
                    collapse()
                } else if (swipeButtonInner.x + swipeButtonInner.width >= width * 0.85f) {
                    expand()
                } else {
                    slideBack()
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /** Keeps the indicator under the path the knob has travelled and fades the label with it. */
    fun finishSwipe() {
        val travelled = (swipeButtonInner.x + swipeButtonInner.layoutParams.width).toInt()
        indicator?.layoutParams?.let {
            it.width = travelled
            indicator?.layoutParams = it
        }
        val track = width.coerceAtLeast(1)
        collapsedView?.alpha = 1f - (travelled.toFloat() / track).coerceIn(0f, 1f)
    }

    private fun slideBack() {
        val animator = ValueAnimator.ofFloat(swipeButtonInner.x, 0f)
        animator.addUpdateListener(PositionUpdateListener(animator, this))
        animator.addListener(HideIndicatorEndListener(this))
        animator.start()
        collapsedView?.alpha = 1f
    }

    private fun expand() {
        val position = ValueAnimator.ofFloat(swipeButtonInner.x, 0f)
        position.addUpdateListener(PositionUpdateAndFinishListener(position, this))
        val grow = ValueAnimator.ofInt(swipeButtonInner.width, width)
        grow.addUpdateListener(WidthUpdateAndFinishListener(grow, this))
        val set = AnimatorSet()
        set.addListener(AnimationEndExpandListener(this))
        set.playTogether(position, grow)
        set.start()
    }

    private fun collapse() {
        val shrink = ValueAnimator.ofInt(swipeButtonInner.width, knobWidth)
        shrink.addUpdateListener(WidthUpdateListener(shrink, this))
        shrink.addListener(AnimationEndCollapseListener(this))
        collapsedView?.visibility = View.VISIBLE
        collapsedView?.alpha = 1f
        shrink.start()
    }
}
