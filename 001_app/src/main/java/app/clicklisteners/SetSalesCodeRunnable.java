/*
 * Applies a picked salesperson to the payment activity when run. The name is written into the
 * sales code text field, while the code is stored separately through setSalesCodeInput and the
 * suggestion list is collapsed.
 */
package app.clicklisteners;

import android.widget.AutoCompleteTextView;

import com.teltatix.app.R;
import com.teltatix.app.home.cart.payment_method.PaymentMethodOnlineOrderActivity;

public final class SetSalesCodeRunnable implements Runnable {
    public final PaymentMethodOnlineOrderActivity activity;
    public final String salesName;
    /**
     * The field shows salesName, so the code is kept only in this value and in setSalesCodeInput.
     */
    public final String salesCode;

    public SetSalesCodeRunnable(PaymentMethodOnlineOrderActivity activity, String salesName, String salesCode) {
        this.activity = activity;
        this.salesName = salesName;
        this.salesCode = salesCode;
    }

    @Override
    public final void run() {
        PaymentMethodOnlineOrderActivity paymentMethodOnlineOrderActivity = this.activity;
        String name = this.salesName;
        String code = this.salesCode;
        ((AutoCompleteTextView) paymentMethodOnlineOrderActivity.findViewById(R.id.tv_sales_code)).setText(name);
        // The picked code is what placeOrder sends; the list then collapses.
        paymentMethodOnlineOrderActivity.setSalesCodeInput(code);
        paymentMethodOnlineOrderActivity.collapseSalesCodes();
    }
}
