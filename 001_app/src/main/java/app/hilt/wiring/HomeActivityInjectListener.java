/*
 * Performs the one-time member injection for an InjectableHomeActivity through
 * HomeActivityEntryPoint on its generated component.
 */
package app.hilt.wiring;

import android.content.Context;

import com.teltatix.app.home.HomeActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class HomeActivityInjectListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final InjectableHomeActivity activity;

    public HomeActivityInjectListener(InjectableHomeActivity activity) {
        this.activity = activity;
    }

    // Injects the activity once, when its context becomes available.
    @Override
    public final void onContextAvailable(Context context) {
        InjectableHomeActivity injectableHomeActivity = activity;
        if (!injectableHomeActivity.injected) {
            // Setting the flag first makes later callbacks no-ops. The instance must be a
            // HomeActivity, or the cast throws ClassCastException.
            injectableHomeActivity.injected = true;
            ((HomeActivityEntryPoint) injectableHomeActivity.generatedComponent()).injectHomeActivity((HomeActivity) UnsafeCasts.unsafeCast(injectableHomeActivity));
        }
    }
}
