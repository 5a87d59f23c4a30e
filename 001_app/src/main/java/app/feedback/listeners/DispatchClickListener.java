/*
 * Dispatches a click to one of two actions chosen by the kind code fixed at construction, casting
 * the stored host to the type that action needs. One action logs an analytics event and dismisses
 * a feedback dialog; the other opens the loan-limit change screen from a KYC activity, passing a
 * status extra.
 */
package app.feedback.listeners;

import android.content.Intent;
import android.view.View;

import com.teltatix.app.home.cart.ordering.feedback.OrderFeedbackDialog;
import com.teltatix.app.stilib.ui.activity.kyc.regular.business.KycBridaBexDataActivity;
import com.teltatix.app.stilib.ui.activity.kyc.regular.changelimit.ChangeLoanLimitActivity;

import kotlin.jvm.internal.Intrinsics;
import app.image.Navigator;

public final class DispatchClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick; only 0 has its own case, so any other number, negative ones
     * included, takes the default branch.
     */
    public final int kind;
   
    /**
     * Cast on each click, so a host whose type does not match kind raises ClassCastException at
     * tap time, not at construction.
     */
    public final Object host;

    public DispatchClickListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // kind 0 expects an OrderFeedbackDialog. Every other value expects a
        // KycBridaBexDataActivity.
        switch (kind) {
            case 0: final OrderFeedbackDialog f0 = (OrderFeedbackDialog) host;
                // Throws NullPointerException when host is null, so nothing is logged or
                // dismissed.
                Intrinsics.checkNotNullParameter(f0, "this$0");
                f0.getOnlineOrderAnalytics().trackOnlineOrder("clicked_ok_thank_you", "", "", "");
                f0.dismiss();
                break;
            default: final KycBridaBexDataActivity f1 = (KycBridaBexDataActivity) host;
                Intrinsics.checkNotNullParameter(f1, "this$0");
                Navigator.Companion.getIntents().getClass();
                Intent intent = new Intent(
                    f1, ChangeLoanLimitActivity.class
                );
                intent.putExtra("status", "DRAFT");
                f1.startActivity(intent);
                break;
        }
    }
}
