/*
 * Injects the activity's members when a context first becomes available, by casting the activity's
 * generated Hilt component to ActivityInjector; setting the injected flag before the call keeps
 * any later context callback from injecting again.
 */
package app.referral.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.home.account.referral.onboarding.ReferralCodeOnboardActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ActivityContextListener(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        final InjectableActivity activity = this.activity;
        if (!activity.injected) {activity.injected = true;
            ((ActivityInjector)activity.generatedComponent()).inject((ReferralCodeOnboardActivity)UnsafeCasts.unsafeCast((Object)activity));
        }
    }
}
