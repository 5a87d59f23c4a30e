/*
 * Runs Hilt injection for the cart activity the first time its context becomes available, by
 * asking the activity's generated component, cast to FinalCartEntryPoint, to inject it. The
 * activity's injected flag is set before injecting, which keeps any later context-available
 * callback from injecting a second time.
 */
package app.cart.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.home.cart.ordering.final_cart.FinalCartActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class HiltInjectionListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public HiltInjectionListener(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity injectableActivity = this.activity;
        if (!injectableActivity.injected) {
            injectableActivity.injected = true;
            ((FinalCartEntryPoint) injectableActivity.generatedComponent()).injectFinalCart((FinalCartActivity) UnsafeCasts.unsafeCast(injectableActivity));
        }
    }
}
