/*
 * Pushes each animated Float into the overlay's scale and schedules a redraw, so every frame shows
 * the new scale.
 */
package app.showcase

import android.animation.ValueAnimator

class ShowcaseScaleListener(
    private val animator: ValueAnimator,
    private val showcase: ShowcaseOverlay
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        showcase.scale = animator.animatedValue as Float
        showcase.postInvalidate()
    }
}
