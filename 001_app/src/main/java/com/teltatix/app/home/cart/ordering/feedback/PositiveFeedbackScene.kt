/*
 * Moves the feedback dialog into its expanded scene for a positive rating. It shows the positive
 * caption and wording, applies a character filter to the comment field, and wires the send button
 * to submit the comment. Unlike the negative path, it records no analytics event here and uses a
 * different submit listener.
 */
package com.teltatix.app.home.cart.ordering.feedback

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.transition.Scene
import androidx.transition.TransitionManager
import com.teltatix.app.R
import com.teltatix.app.home.cart.ordering.feedback.OrderFeedbackDialog.Companion.DEFAULT_INDEX
import app.ui.filter.UnsupportedCharacterFilter
import app.feedback.listeners.SubmitCommentWithoutAnalyticsListener

class PositiveFeedbackScene(
    private val orderId: Int, private val scene: Scene,
    private val dialog: OrderFeedbackDialog
) : () -> Unit {
    override fun invoke() {
        TransitionManager.go(
            scene, OrderFeedbackDialog.createFeedbackTransition()
        )
        scene.enter()
        // Stored on the dialog so showLoading and hideLoading can toggle it. Until this line runs
        // they do nothing. It is looked up after enter() so it refers to the freshly inflated
        // button.
        dialog.sendFeedbackButton =
            (scene.sceneRoot.getChildAt(DEFAULT_INDEX) as ViewGroup).findViewById(R.id.button_send_feedback)
        val positiveIcon: TextView =
            (scene.sceneRoot.getChildAt(DEFAULT_INDEX) as ViewGroup).findViewById(R.id.tv_its_good)
        positiveIcon.visibility = View.VISIBLE
        (scene.sceneRoot.getChildAt(DEFAULT_INDEX) as ViewGroup).findViewById<TextView>(R.id.tv_feedback_wording)
            .text = dialog.getString(R.string.wording_feedback_positive)

        val etCommentText: EditText =
            (scene.sceneRoot.getChildAt(DEFAULT_INDEX) as ViewGroup).findViewById(R.id.et_feedback_comment)
        etCommentText.filters = arrayOf(UnsupportedCharacterFilter())

        dialog.sendFeedbackButton.setOnClickListener(
            SubmitCommentWithoutAnalyticsListener(dialog, orderId, etCommentText)
        )
    }
}
