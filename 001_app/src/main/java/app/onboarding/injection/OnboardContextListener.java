/*
 * Performs the one-time Hilt injection when the activity's context becomes available, using the
 * activity's generated component.
 */
package app.onboarding.injection;

import android.content.Context;

import com.teltatix.app.home.order_detail.onboarding.OnlineOrderOnboardActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;

public final class OnboardContextListener implements OnContextAvailableListener {

    public final OnboardActivityBase activity;

    public OnboardContextListener(OnboardActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The injected flag makes any repeat callback do nothing. The cast below requires the
        // activity to be an OnlineOrderOnboardActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((OnboardActivityInjector)activity.generatedComponent()).injectOnlineOrderOnboard((OnlineOrderOnboardActivity)UnsafeCasts.<OnlineOrderOnboardActivity>unsafeCast(activity));
        }
    }
}
