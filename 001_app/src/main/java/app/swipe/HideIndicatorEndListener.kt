/*
 * Hides the SwipeButton's indicator once the animation ends; when the button has no indicator, the
 * safe call makes this do nothing.
 */
package app.swipe

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.teltatix.app.stilib.custom.view.button.SwipeButton

class HideIndicatorEndListener(@JvmField val button: SwipeButton) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        button.indicator?.apply {
            visibility = View.GONE
        }
    }
}
