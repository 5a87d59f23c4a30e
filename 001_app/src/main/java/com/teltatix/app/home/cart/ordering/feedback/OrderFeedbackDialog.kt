/*
 * Dialog that collects a positive or negative rating and a comment for an order. It switches among
 * three layout scenes in one shared root: a starting scene with the rating buttons, an expanded
 * comment scene, and a post-feedback scene shown on successful submit. onViewCreated builds the
 * presenter, which is given this dialog as its view, then builds the scenes and attaches
 * listeners. The scene classes later set sendFeedbackButton here.
 */
package com.teltatix.app.home.cart.ordering.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Scene
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.orders.OnlineOrderAnalytics
import app.callbacks.ApiError
import app.callbacks.NetworkGateway
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint
import app.lambdas.DialogHelper
import javax.inject.Inject
import app.ui4.DialogClickListener
import logging.AppLog
import app.feedback.listeners.BottomSheetShowListener
import app.feedback.listeners.DispatchClickListener
import app.feedback.listeners.NegativeRatingClickListener
import app.feedback.listeners.OrderFeedbackPresenter
import app.feedback.listeners.OrderFeedbackView
import app.feedback.listeners.PositiveRatingClickListener
import reporting.ErrorReporter

@AndroidEntryPoint
class OrderFeedbackDialog : Hilt_OrderFeedbackDialog(),
    OrderFeedbackView {

    /**
     * Assigned by the scene classes when the expanded scene opens. showLoading and hideLoading
     * check isInitialized, so they do nothing until it is set.
     */
    lateinit var sendFeedbackButton: Button
    @Inject lateinit var onlineOrderAnalytics: OnlineOrderAnalytics
    @Inject lateinit var apiService: NetworkGateway
    lateinit var presenter: OrderFeedbackPresenter
    lateinit var postFeedbackScene: Scene

    companion object {
        const val DEFAULT_INDEX: Int = 0

        /**
         * The three transitions start together. Bounds animate linearly over 0–500 ms, the title
         * fades out within the first 50 ms, and it fades back in from 400 to 650 ms.
         */
        fun createFeedbackTransition(): TransitionSet {
            val changeBounds = ChangeBounds().apply {
                setDuration(500)
                setInterpolator(LinearInterpolator())
            }

            val fadeInTextView = Fade(Fade.IN).apply {
                setDuration(250)
                setStartDelay(400)
                addTarget(R.id.title_tv)
            }

            val fadeOutTextView = Fade(Fade.OUT).apply {
                setDuration(50)
                addTarget(R.id.title_tv)
            }

            return TransitionSet().apply {
                setOrdering(TransitionSet.ORDERING_TOGETHER)
                addTransition(changeBounds)
                addTransition(fadeInTextView)
                addTransition(fadeOutTextView)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_order_feedback, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = OrderFeedbackPresenter(apiService, this)
        // Falls back to -1 both when there is no arguments bundle and when the bundle lacks an
        // orderId key. That value is passed to the rating listeners as is.
        val orderId = arguments?.getInt("orderId", -1) ?: -1
        // All three scenes share the sceneRootFrameLayout container, so entering one replaces
        // whatever the previous scene inflated there.
        val startingScene = Scene.getSceneForLayout(
            requireView().findViewById<LinearLayout>(R.id.sceneRootFrameLayout),
            R.layout.scene_order_feedback_primary,
            requireContext()
        )
        val secondScene = Scene.getSceneForLayout(
            requireView().findViewById<LinearLayout>(R.id.sceneRootFrameLayout),
            R.layout.scene_order_feedback_expanded,
            requireContext()
        )
        postFeedbackScene = Scene.getSceneForLayout(
            requireView().findViewById<LinearLayout>(R.id.sceneRootFrameLayout),
            R.layout.scene_order_post_feedback,
            requireContext()
        )
        // Entered directly, without a transition, so the rating buttons exist before they are
        // looked up below. Child 0 of the root must be a ViewGroup containing these ids.
        startingScene.enter()
        val positiveFeedbackButton: ImageButton =
            (startingScene.sceneRoot.getChildAt(0) as ViewGroup).findViewById(R.id.iv_feedback_positive)
        val negativeFeedbackButton: ImageButton =
            (startingScene.sceneRoot.getChildAt(0) as ViewGroup).findViewById(R.id.iv_feedback_negative)
        (startingScene.sceneRoot.getChildAt(0) as ViewGroup).findViewById<TextView>(R.id.tv_close_lid)
            .setOnClickListener(DialogClickListener(1, this))

        positiveFeedbackButton.setOnClickListener(
            PositiveRatingClickListener(
                this,
                negativeFeedbackButton,
                positiveFeedbackButton,
                secondScene,
                orderId,
            )
        )
        negativeFeedbackButton.setOnClickListener(
            NegativeRatingClickListener(
                this,
                positiveFeedbackButton,
                negativeFeedbackButton,
                secondScene,
                orderId,
            )
        )
        // Neither an outside tap nor the back key dismisses the dialog.
        dialog?.setOnShowListener(BottomSheetShowListener())
        this.dialog?.setCanceledOnTouchOutside(false)
        this.dialog?.setCancelable(false)
    }

    override fun onDestroyView() {
        // The presenter's disposables are disposed before super tears down the view.
        presenter.disposables.dispose()
        super.onDestroyView()
    }

    override fun showLoading() {
        if (::sendFeedbackButton.isInitialized) {
            sendFeedbackButton.isEnabled = false
        }
    }

    override fun hideLoading() {
        if (::sendFeedbackButton.isInitialized) {
            sendFeedbackButton.isEnabled = true
        }
    }
    override fun showError(error: ApiError) {
        // The helper returns a nullable dialog, and a null result shows nothing. An exception from
        // show() is logged and reported rather than thrown.
        val alert = DialogHelper.createAlertDialog(
            context = context,
            message = error.errorMessage
        )?.setCancelable(true)

        try {
            alert?.show()
        } catch (e: Exception) {
            AppLog.e(e.message.orEmpty())
            ErrorReporter.get().report(e)
        }

    }

    override fun onSubmitSuccess() {
        // Uses the default transition, unlike the two rating scenes. The OK button is wired only
        // after enter() has inflated the post-feedback layout.
        TransitionManager.go(postFeedbackScene)
        postFeedbackScene.enter()
        (postFeedbackScene.sceneRoot.getChildAt(0) as ViewGroup).findViewById<Button>(R.id.button_ok_post_feedback)
            .setOnClickListener(DispatchClickListener(0, this))
    }

}
