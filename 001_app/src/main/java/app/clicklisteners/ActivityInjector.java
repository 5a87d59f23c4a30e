/*
 * Performs field injection for an InjectableComponentActivity. The activity registers this
 * listener in its constructor, and when a context first becomes available the listener marks the
 * activity injected. It then asks the activity's generated component, viewed as
 * PaymentMethodOrderEntryPoint, to inject it as a PaymentMethodOnlineOrderActivity.
 */
package app.clicklisteners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.home.cart.payment_method.PaymentMethodOnlineOrderActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class ActivityInjector implements OnContextAvailableListener {
    public final InjectableComponentActivity activity;

    public ActivityInjector(InjectableComponentActivity injectableComponentActivity) {
        this.activity = injectableComponentActivity;
    }

    // Injects the activity's dependencies once, the first time it gets a context.
    @Override
    public final void onContextAvailable(Context context) {
        InjectableComponentActivity injectableComponentActivity = this.activity;
        if (!injectableComponentActivity.injected){
            // The flag is set before the casts, so a cast that throws is not retried on a later
            // context callback.
            injectableComponentActivity.injected = true;
            ((PaymentMethodOrderEntryPoint) injectableComponentActivity.generatedComponent() ).injectPaymentMethodOnlineOrder((PaymentMethodOnlineOrderActivity) UnsafeCasts.unsafeCast(injectableComponentActivity));
        }
    }
}
