/*
 * Handles a tap on a feedback dialog's rating button by logging an analytics event and then
 * sliding the negative button out to the right. An animation listener is attached that holds two
 * helpers built from the dialog, both buttons, the order id and an expanded scene. The fields are
 * copied to locals and null-checked first, so a missing dialog or scene stops the click before
 * anything is logged. PositiveRatingClickListener has the same shape, with the buttons and helper
 * types swapped.
 */
package app.feedback.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

import com.teltatix.app.home.cart.ordering.feedback.OrderFeedbackDialog;
import com.teltatix.app.home.cart.ordering.feedback.PositiveFeedbackScene;
import com.teltatix.app.home.cart.ordering.feedback.PositiveSelectHandler;

import androidx.transition.Scene;
import kotlin.jvm.internal.Intrinsics;

public final class NegativeRatingClickListener implements View.OnClickListener {

    public final OrderFeedbackDialog dialog;
    public final ImageButton negativeButton;
    public final ImageButton positiveButton;
    public final Scene scene;
    /**
     * Passed unchanged to PositiveFeedbackScene; no range is checked here.
     */
    public final int orderId;

    public NegativeRatingClickListener(
        OrderFeedbackDialog dialog,
        ImageButton negativeButton,
        ImageButton positiveButton,
        Scene scene,
        int orderId
    ) {
        this.dialog = dialog;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.scene = scene;
        this.orderId = orderId;
    }

    @Override
    public final void onClick(View view) {
        final OrderFeedbackDialog dialog = this.dialog;
        final ImageButton negativeButton = this.negativeButton;
        final ImageButton positiveButton = this.positiveButton;
        final Scene scene = this.scene;
        final int orderId = this.orderId;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(scene, "$expandedWithCommentScene");
        dialog.getOnlineOrderAnalytics().trackOnlineOrder("clicked_order_process", "", "", "");
        // Only the negative button is null-checked; the positive one is passed on as given.
        Intrinsics.checkNotNullExpressionValue(negativeButton, "negButton");
        PositiveSelectHandler positiveSelectHandler = new PositiveSelectHandler(
            negativeButton, positiveButton, dialog
        );
        PositiveFeedbackScene positiveFeedbackScene = new PositiveFeedbackScene(
            orderId, scene, dialog
        );
        // requireContext throws IllegalStateException if the dialog is no longer attached, so a
        // tap after detaching fails after the event is already logged.
        Animation anim = AnimationUtils.loadAnimation(
            dialog.requireContext(),
            android.R.anim.slide_out_right
        );
        AnimationCallbacks animationCallbacks = new AnimationCallbacks(
            positiveSelectHandler, positiveFeedbackScene
        );
        // The listener is set before startAnimation so it is in place when the animation begins.
        anim.setAnimationListener(animationCallbacks);
        negativeButton.startAnimation(anim);
    }
}
