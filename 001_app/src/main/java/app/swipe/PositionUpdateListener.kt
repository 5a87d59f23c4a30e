/*
 * Moves the SwipeButton's inner view horizontally on each frame, reading the held animator's
 * value, which must be a Float or the cast throws.
 */
package app.swipe

import android.animation.ValueAnimator
import com.teltatix.app.stilib.custom.view.button.SwipeButton

class PositionUpdateListener(
    @JvmField val animator: ValueAnimator,
    @JvmField val button: SwipeButton
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animator.animatedValue as Float
        button.swipeButtonInner.x = value
    }
}
