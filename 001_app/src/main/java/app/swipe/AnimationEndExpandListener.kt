/*
 * When the animation ends, puts the SwipeButton into its expanded state: sets isExpanded, shows
 * the inner view with the expanded icon, shows expandedView and hides collapsedView, calling the
 * optional callback last so it runs after every view change.
 */
package app.swipe

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.core.content.ContextCompat
import com.teltatix.app.R
import com.teltatix.app.stilib.custom.view.button.SwipeButton

class AnimationEndExpandListener(@JvmField val button: SwipeButton) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        button.apply {
            isExpanded = true

            swipeButtonInner.apply {
                setImageDrawable(expandedIcon)
                visibility = View.VISIBLE
            }

            expandedView?.visibility = View.VISIBLE
            // Replaces the inner view's background with a drawable resource resolved through the
            // button's context.
            swipeButtonInner.background = ContextCompat.getDrawable(context, R.drawable.shape_swape_confirmation_button)

            collapsedView?.visibility = View.GONE

            callback?.onComplete()
        }
    }
}
