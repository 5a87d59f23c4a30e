/*
 * Copies each animated Float into the overlay's offset and its distance from startOffset, then
 * schedules a redraw.
 */
package app.showcase

import android.animation.ValueAnimator

class ShowcaseOffsetListener(private val animator: ValueAnimator,  private val showcase: ShowcaseOverlay) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        showcase.offset = animator.animatedValue as Float
        showcase.offsetDelta = animator.animatedValue as Float - showcase.startOffset
        showcase.postInvalidate()
    }
}
