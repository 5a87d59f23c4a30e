package app.feedback.listeners;

import android.view.View;
import android.widget.EditText;

import com.teltatix.app.home.cart.ordering.feedback.OrderFeedbackDialog;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

/**
 * Works like SubmitCommentWithoutAnalyticsListener, but logs "clicked_submit_your_rating" first
 * and passes false as the third submitFeedback argument.
 */
public final class SubmitRatingClickListener implements View.OnClickListener {

    public final OrderFeedbackDialog dialog;
    public final int rating;
    public final EditText commentInput;

    public SubmitRatingClickListener(
        OrderFeedbackDialog dialog,
        int rating,
        EditText commentInput
    ) {
        this.dialog = dialog;
        this.rating = rating;
        this.commentInput = commentInput;
    }

    @Override
    public final void onClick(View it) {
        OrderFeedbackDialog this0 = dialog;
        int this1 = rating;
        EditText this2 = commentInput;
        Intrinsics.checkNotNullParameter(this0, "this$0");
        // Logged before the presenter check, so the event is recorded even when presenter is
        // unset.
        this0.getOnlineOrderAnalytics().trackOnlineOrder("clicked_submit_your_rating", "", "", "");
        OrderFeedbackPresenter orderFeedbackPresenter = this0.presenter;
        String str = null;
        if (orderFeedbackPresenter != null) {
            Intrinsics.checkNotNullExpressionValue(this2, "etFeedbackComment");
            CharSequence text = this2.getText();
            String obj = text.toString();
            // Empty or blank text is sent as null. For example, "   " becomes null, while "ok " is
            // sent untrimmed.
            if (!(obj == null || StringsKt.isBlank(obj))) {
                str = obj;
            }
            orderFeedbackPresenter.submitFeedback(str, this1, false);
            return;
        }
        // Reached only when presenter was never set. The throw after it raises a
        // NullPointerException if this call returns.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }
}
