/*
 * Logs a submit-rating event and then submits the typed comment for the order through the dialog's
 * presenter, with a final flag of false. The event is logged before the presenter check, so it is
 * recorded even when submission then fails with UninitializedPropertyAccessException.
 */
package app.feedback.listeners;

import android.view.View;
import android.widget.EditText;

import com.teltatix.app.home.cart.ordering.feedback.OrderFeedbackDialog;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class SubmitRatingClickListener implements View.OnClickListener {

    public final OrderFeedbackDialog dialog;
    public final int orderId;
    public final EditText commentInput;

    public SubmitRatingClickListener(
        OrderFeedbackDialog dialog,
        int orderId,
        EditText commentInput
    ) {
        this.dialog = dialog;
        this.orderId = orderId;
        this.commentInput = commentInput;
    }

    @Override
    public final void onClick(View view) {
        OrderFeedbackDialog dialog = this.dialog;
        int orderId = this.orderId;
        EditText commentInput = this.commentInput;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.getOnlineOrderAnalytics().trackOnlineOrder("clicked_submit_your_rating", "", "", "");
        OrderFeedbackPresenter orderFeedbackPresenter = dialog.presenter;
        String comment = null;
        if (orderFeedbackPresenter != null) {
            Intrinsics.checkNotNullExpressionValue(commentInput, "etFeedbackComment");
            CharSequence text = commentInput.getText();
            String enteredText = text.toString();
            // Whitespace-only text, such as a tab and a newline, becomes null; any other text is
            // passed through untrimmed.
            if (!(enteredText == null || StringsKt.isBlank(enteredText))) {
                comment = enteredText;
            }
            // Runs once per tap, so repeated taps submit again with the same order id.
            orderFeedbackPresenter.submitFeedback(comment, orderId, false);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }
}
