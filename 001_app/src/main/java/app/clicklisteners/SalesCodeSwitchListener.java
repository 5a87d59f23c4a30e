/*
 * Shows the sales code input row while the switch is checked and removes it from the layout when
 * unchecked, looking the row up on the payment activity at each change.
 */
package app.clicklisteners;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.teltatix.app.R;
import com.teltatix.app.home.cart.payment_method.PaymentMethodOnlineOrderActivity;

public final class SalesCodeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final PaymentMethodOnlineOrderActivity activity;

    public SalesCodeSwitchListener(PaymentMethodOnlineOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        PaymentMethodOnlineOrderActivity paymentMethodOnlineOrderActivity = this.activity;
        LinearLayout ll_input_sales_code = (LinearLayout) paymentMethodOnlineOrderActivity.findViewById(R.id.ll_input_sales_code);
        // 8 is View.GONE, so an unchecked switch also frees the row's space rather than only
        // hiding it.
        ll_input_sales_code.setVisibility(isChecked ? View.VISIBLE : 8);
    }
}
