package app.feedback.listeners;

import android.view.View;
import android.widget.EditText;

import com.teltatix.app.home.cart.ordering.feedback.OrderFeedbackDialog;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

/**
 * Sends the typed comment and the rating to the presenter without logging an event. The third
 * submitFeedback argument is true here and false in SubmitRatingClickListener.
 */
public final class SubmitCommentWithoutAnalyticsListener implements View.OnClickListener {

    public final OrderFeedbackDialog dialog;
    public final int rating;
    public final EditText commentInput;

    public SubmitCommentWithoutAnalyticsListener(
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
            orderFeedbackPresenter.submitFeedback(str, this1, true);
            return;
        }
        // Reached only when presenter was never set. The throw after it raises a
        // NullPointerException if this call returns.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }
}
