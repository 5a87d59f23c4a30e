/*
 * Runs Hilt injection for the payment method guide activity once its context is available, casting
 * the activity's component to PaymentActivityInjector.
 */
package app.payment.guide;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.stilib.ui.activity.repayment.payment.PaymentMethodGuideActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class PaymentActivityContextListener implements OnContextAvailableListener {
    public final InjectablePaymentActivity activity;

    public PaymentActivityContextListener(InjectablePaymentActivity injectablePaymentActivity) {
        this.activity = injectablePaymentActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        InjectablePaymentActivity injectablePaymentActivity = this.activity;
        // The flag is set before injecting, so repeated context events do nothing and a failed
        // injection is not retried.
        if (!injectablePaymentActivity.injected) {
            injectablePaymentActivity.injected = true;
            ((PaymentActivityInjector)injectablePaymentActivity.generatedComponent()).injectPaymentMethodGuide((PaymentMethodGuideActivity)UnsafeCasts.unsafeCast(injectablePaymentActivity));
        }
    }
}
