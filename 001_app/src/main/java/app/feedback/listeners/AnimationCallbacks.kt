/*
 * Adapts two lambdas to Animation.AnimationListener, running the first when an animation starts
 * and the second when it ends.
 */
package app.feedback.listeners

import android.view.animation.Animation

class AnimationCallbacks(
    val onStartCallback: () -> Unit,
    val onEndCallback: () -> Unit
) : Animation.AnimationListener {

    /**
     * Repeats trigger neither lambda.
     */
    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        onEndCallback()
    }

    override fun onAnimationStart(animation: Animation?) {
        onStartCallback()
    }
}
