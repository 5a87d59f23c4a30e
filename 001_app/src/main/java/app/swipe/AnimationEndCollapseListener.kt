/*
 * When the animation it listens to ends, marks the SwipeButton as not expanded, shows its
 * collapsed icon, notifies the callback if one is set, and only then hides the indicator.
 */
package app.swipe

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.teltatix.app.stilib.custom.view.button.SwipeButton

class AnimationEndCollapseListener(@JvmField val button: SwipeButton) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        button.apply {
            isExpanded = false

            swipeButtonInner.apply {
                setImageDrawable(collapsedIcon)
            }

            callback?.onComplete()

            indicator?.visibility = View.GONE
        }
    }
}
