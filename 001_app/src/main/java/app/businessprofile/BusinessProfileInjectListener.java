/*
 * Injects a BusinessProfileActivity through Hilt the first time the activity's context becomes
 * available. The activity's own flag guards the call, so injection runs at most once per instance.
 */
package app.businessprofile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.home.cart.non_bridabex.business_profile.BusinessProfileActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class BusinessProfileInjectListener implements OnContextAvailableListener {
    public final InjectableBaseActivity activity;

    public BusinessProfileInjectListener(InjectableBaseActivity injectableBaseActivity) {
        this.activity = injectableBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableBaseActivity injectableBaseActivity = this.activity;
        if (injectableBaseActivity.injected) {
            return;
        }
        // The flag is set before injecting, so a repeated dispatch returns early and a failed
        // injection is not retried. The cast throws if the activity is not a
        // BusinessProfileActivity.
        injectableBaseActivity.injected = true;
        ((BusinessProfileInjector) injectableBaseActivity.generatedComponent()).injectBusinessProfile((BusinessProfileActivity) UnsafeCasts.unsafeCast(injectableBaseActivity));
    }
}
