/*
 * Routes a click to one of two screens, chosen by the action code given at construction. Action 0
 * treats the host as the change-number onboarding screen and opens the security question screen.
 * Any other value treats the host as the repayment detail screen and opens the payment method
 * guide, passing that screen's payment method response under "payment_response".
 */
package activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.teltatix.app.auth.changenumber.onboarding.OnBoardingChangeNumberActivity;
import com.teltatix.app.auth.changenumber.securityquestion.SecurityQuestionActivity;
import com.teltatix.app.stilib.data.model.response.PaymentMethodResponse;
import com.teltatix.app.stilib.ui.activity.repayment.details.RepaymentDetailActivity;
import com.teltatix.app.stilib.ui.activity.repayment.payment.PaymentMethodGuideActivity;

public final class ActivityNavigationClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity host;

    public ActivityNavigationClickListener(AppCompatActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // The host is cast according to the action, so pairing a host with the wrong code throws
        // ClassCastException on the first click.
        switch (action) {
            case 0: {
                OnBoardingChangeNumberActivity activity = (OnBoardingChangeNumberActivity) host;
                Intent intent = new Intent(activity, SecurityQuestionActivity.class);
                activity.startActivity(intent);
                return;
            }
            default: {
                RepaymentDetailActivity activity = (RepaymentDetailActivity) host;
                PaymentMethodResponse response = activity.getPaymentMethodResponse();
                Intent intent = new Intent(activity, PaymentMethodGuideActivity.class);
                intent.putExtra("payment_response", response);
                activity.startActivity(intent);
                return;
            }
        }
    }
}
