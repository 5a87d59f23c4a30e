/*
 * On every frame, sets the inner view's width from the held animator's Int value.
 */
package app.swipe

import android.animation.ValueAnimator
import com.teltatix.app.stilib.custom.view.button.SwipeButton

class WidthUpdateListener(
    @JvmField val animator: ValueAnimator,
    @JvmField val button: SwipeButton
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        button.swipeButtonInner.layoutParams.apply {
            width = animator.animatedValue as Int
            // Reassigning layoutParams makes the view request a new layout, so the changed width
            // is applied.
            button.swipeButtonInner.layoutParams = this
        }
    }
}
