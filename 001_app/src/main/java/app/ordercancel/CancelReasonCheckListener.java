/*
 * Updates the order cancellation form each time the selected reason changes. The continue button
 * follows the activity's reason check, and the free-text message field is shown or hidden.
 */
package app.ordercancel;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;

import com.teltatix.app.R;
import com.teltatix.app.home.order_detail.order_cancellation.OrderCancellationReasonActivity;
import com.google.android.material.textfield.TextInputLayout;

public final class CancelReasonCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final OrderCancellationReasonActivity activity;

    public CancelReasonCheckListener(OrderCancellationReasonActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // The continue button's enabled state is recomputed from isReasonValid on every selection
        // change, including the first selection.
        OrderCancellationReasonActivity activity = this.activity;
        ((AppCompatButton)activity.getCachedView(R.id.button_continue_cancellation)).setEnabled(activity.isReasonValid());
        // The free-text reason field is only shown for the "other" option
        boolean isOtherReason = checkedId == R.id.rb_etc;
        TextInputLayout textInputLayout = (TextInputLayout)activity.getCachedView(R.id.til_cancel_reason_message);
        // GONE, unlike INVISIBLE, removes the field from the layout, so the form closes up when a
        // fixed reason is picked.
        textInputLayout.setVisibility(isOtherReason == true ? View.VISIBLE : View.GONE);
    }
}
