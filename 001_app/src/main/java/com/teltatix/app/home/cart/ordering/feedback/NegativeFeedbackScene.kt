/*
 * Moves the feedback dialog into its expanded scene for a negative rating and records an analytics
 * event. It then marks the negative icon and caption as selected, sets the negative wording,
 * filters the comment field, and wires the send button to submit the rating with the typed
 * comment. The send button is stored on the dialog so the dialog's loading methods can disable and
 * re-enable it.
 */
package com.teltatix.app.home.cart.ordering.feedback

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.transition.Scene
import androidx.transition.TransitionManager
import com.teltatix.app.R
import com.teltatix.app.home.cart.ordering.feedback.OrderFeedbackDialog.Companion.DEFAULT_INDEX
import app.ui.filter.UnsupportedCharacterFilter
import app.feedback.listeners.SubmitRatingClickListener

class NegativeFeedbackScene(
    private val orderId: Int, private val scene: Scene,
    private val dialog: OrderFeedbackDialog
) : () -> Unit {
    override fun invoke() {
        TransitionManager.go(scene, OrderFeedbackDialog.createFeedbackTransition())
        scene.enter()
        dialog.onlineOrderAnalytics.trackOnlineOrder("viewed_submit_your_rating")
        // Every lookup here reads child DEFAULT_INDEX of the scene root, so the expanded layout's
        // first child must be a ViewGroup holding all these ids. The lookups come after enter() so
        // they find the views that call has just inflated.
        dialog.sendFeedbackButton =
            (scene.sceneRoot.getChildAt(DEFAULT_INDEX) as ViewGroup)
                .findViewById(R.id.button_send_feedback)
        val negativeIcon: ImageButton =
            (scene.sceneRoot.getChildAt(DEFAULT_INDEX) as ViewGroup)
                .findViewById(R.id.iv_feedback_icon)
        negativeIcon.background = ContextCompat.getDrawable(
            dialog.requireContext(),
            R.drawable.ic_order_feedback_negative_selected)

        val negativeText: TextView =
            (scene.sceneRoot.getChildAt(DEFAULT_INDEX) as ViewGroup)
                .findViewById(R.id.tv_its_not_good)
        negativeText.visibility = View.VISIBLE

        (scene.sceneRoot.getChildAt(DEFAULT_INDEX) as ViewGroup)
            .findViewById<TextView>(R.id.tv_feedback_wording)
            .text = dialog.getString(R.string.wording_feedback_negative)
        val etCommentText: EditText =
            (scene.sceneRoot.getChildAt(DEFAULT_INDEX) as ViewGroup)
                .findViewById(R.id.et_feedback_comment)
        etCommentText.filters = arrayOf(UnsupportedCharacterFilter())

        dialog.sendFeedbackButton.setOnClickListener(
            SubmitRatingClickListener(dialog, orderId, etCommentText)
        )
    }

}
