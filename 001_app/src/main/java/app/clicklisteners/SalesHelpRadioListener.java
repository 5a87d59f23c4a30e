/*
 * Keeps the sales help yes/no radios in step with the group's selection and logs which answer was
 * picked.
 */
package app.clicklisteners;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.teltatix.app.R;
import com.teltatix.app.home.cart.payment_method.PaymentMethodOnlineOrderActivity;

import app.orders.OnlineOrderAnalytics;

public final class SalesHelpRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final PaymentMethodOnlineOrderActivity activity;

    public SalesHelpRadioListener(PaymentMethodOnlineOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        PaymentMethodOnlineOrderActivity paymentMethodOnlineOrderActivity = this.activity;
        // Any id other than rb_sales_yes counts as no, including -1, which RadioGroup passes when
        // the selection is cleared; that case also checks rb_sales_no and logs the no event.
        boolean checked = checkedId == R.id.rb_sales_yes;
        ((RadioButton) paymentMethodOnlineOrderActivity.findViewById(R.id.rb_sales_yes)).setChecked(checked);
        ((RadioButton) paymentMethodOnlineOrderActivity.findViewById(R.id.rb_sales_no)).setChecked(!checked);
        OnlineOrderAnalytics onlineOrderTracker = paymentMethodOnlineOrderActivity.getOnlineOrderAnalytics();
        if (checked) {
            onlineOrderTracker.trackOnlineOrder("clicked_yes_sales_help_option", "", "", "");
        } else {
            onlineOrderTracker.trackOnlineOrder("clicked_no_sales_help_option", "", "", "");
        }
    }
}
