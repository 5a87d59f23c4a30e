/*
 * On every frame, sets the inner view's x to the held animator's Float value and then calls
 * finishSwipe, which therefore runs each frame, not just once.
 */
package app.swipe

import android.animation.ValueAnimator
import com.teltatix.app.stilib.custom.view.button.SwipeButton

class PositionUpdateAndFinishListener(
    @JvmField val animator: ValueAnimator,
    @JvmField val button: SwipeButton
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animator.animatedValue as Float
        button.swipeButtonInner.x = value
        button.finishSwipe()
    }
}
