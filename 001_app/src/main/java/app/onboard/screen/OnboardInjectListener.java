/*
 * Injects the onboarding activity's Hilt fields when its context becomes available.
 */
package app.onboard.screen;

import android.content.Context;

import com.teltatix.app.onboarding.presentation.screen.OnboardActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class OnboardInjectListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final OnboardManagedActivity activity;

    public OnboardInjectListener(OnboardManagedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        OnboardManagedActivity activity = this.activity;
        // The flag is checked first and set before injecting, so a repeated dispatch does not
        // inject the same activity twice.
        if (!activity.injected) {
            activity.injected = true;
            ((OnboardEntryPoint) activity.generatedComponent()).injectActivity(
                    (OnboardActivity) UnsafeCasts.unsafeCast(activity));
        }
    }
}
