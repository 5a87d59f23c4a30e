/*
 * Handles a tap by logging a bad-rating event and sliding the positive button out to the left with
 * the app's own animation resource. It then attaches a listener holding a NegativeSelectHandler
 * and a NegativeFeedbackScene. It mirrors NegativeRatingClickListener except for the event name,
 * the button animated and the helper types. The constructor takes the scene before the order id,
 * unlike the field order, so callers must keep that order.
 */
package app.feedback.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

import com.teltatix.app.R;
import com.teltatix.app.home.cart.ordering.feedback.OrderFeedbackDialog;
import com.teltatix.app.home.cart.ordering.feedback.NegativeFeedbackScene;
import com.teltatix.app.home.cart.ordering.feedback.NegativeSelectHandler;

import androidx.transition.Scene;
import kotlin.jvm.internal.Intrinsics;

public final class PositiveRatingClickListener implements View.OnClickListener {

    public final OrderFeedbackDialog dialog;
    public final ImageButton positiveButton;
    public final ImageButton negativeButton;
    public final int orderId;
    public final Scene scene;
    
    public PositiveRatingClickListener(
        OrderFeedbackDialog dialog,
        ImageButton positiveButton,
        ImageButton negativeButton,
        Scene scene,
        int orderId
    ) {
        this.dialog = dialog;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.scene = scene;
        this.orderId = orderId;
    }

    @Override
    public final void onClick(View view) {
        final OrderFeedbackDialog dialog = this.dialog;
        final ImageButton positiveButton = this.positiveButton;
        final ImageButton negativeButton = this.negativeButton;
        final Scene scene = this.scene;
        final int orderId = this.orderId;
        // Both checks throw NullPointerException on a null dialog or scene, so nothing is logged
        // or animated in that case.
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(scene, "$expandedWithCommentScene");
        dialog.getOnlineOrderAnalytics().trackOnlineOrder("clicked_bad_rating", "", "", "");
        // Only the positive button is null-checked; the negative one is passed on as given.
        Intrinsics.checkNotNullExpressionValue(positiveButton, "posButton");
        NegativeSelectHandler negativeSelectHandler = new NegativeSelectHandler(
            positiveButton, negativeButton, dialog
        );
        NegativeFeedbackScene negativeFeedbackScene = new NegativeFeedbackScene(
            orderId, scene, dialog
        );
        Animation anim = AnimationUtils.loadAnimation(
            dialog.requireContext(), R.anim.anim_slide_out_left
        );
        AnimationCallbacks animationCallbacks =
            new AnimationCallbacks(negativeSelectHandler, negativeFeedbackScene);
        anim.setAnimationListener(animationCallbacks);
        // Each tap builds a fresh handler and scene and restarts the animation on this button.
        positiveButton.startAnimation(anim);
    }
}
