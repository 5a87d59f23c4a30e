package app.clicklisteners;

import android.view.View;

import com.teltatix.app.home.cart.payment_method.PaymentMethodOnlineOrderActivity;

import app.orders.OnlineOrderTracker;

/**
 * Always logs the click. It switches to BRIDABEX only when the session marks the user as an
 * BridaBex user and the activity allows it.
 */
public final class BridaBexRadioClickListener implements View.OnClickListener {
    public final PaymentMethodOnlineOrderActivity activity;

    public BridaBexRadioClickListener(PaymentMethodOnlineOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PaymentMethodOnlineOrderActivity paymentMethodOnlineOrderActivity = this.activity;
        paymentMethodOnlineOrderActivity.getOnlineOrderAnalytics().trackOnlineOrder("clicked_awan_tempo_radio", "", "", "");
        // A null isBridaBexSelected is reported as false.
        paymentMethodOnlineOrderActivity.trackEvent("View Payment Methods in Online Order Payment Page", "SKU choosing in online order", Boolean.valueOf(paymentMethodOnlineOrderActivity.isBridaBexSelected() == null ? false : paymentMethodOnlineOrderActivity.isBridaBexSelected().booleanValue()).booleanValue());
        // A missing preference reads as false, so those users are only tracked and the payment
        // method stays unchanged.
        if (paymentMethodOnlineOrderActivity.getPreferences().getSharedPreferences().getBoolean("isBridaBexUser", false)) {
            if (paymentMethodOnlineOrderActivity.isBridaBexEnabled()) {
                paymentMethodOnlineOrderActivity.selectPaymentMethod("BRIDABEX");
            }
        }
    }
}
