/*
 * Injects a RegisterUserActivity's dependencies once, when its context first becomes available, by
 * casting the activity's generated Hilt component to RegisterUserActivityEntryPoint and calling
 * inject.
 */
package app.ui.listeners3;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.auth.register.user.RegisterUserActivity;

import dagger.hilt.internal.UnsafeCasts;

/** Hilt injection for onCreate. */
public final class ActivityInjectionListener implements OnContextAvailableListener {
    public final BaseInjectActivity activity;

    public ActivityInjectionListener(BaseInjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            // The flag is set before injecting so repeated context callbacks never inject twice.
            activity.injected = true;
            RegisterUserActivityEntryPoint injectPoint = ((RegisterUserActivityEntryPoint) activity.generatedComponent());
            injectPoint.inject((RegisterUserActivity) UnsafeCasts.unsafeCast(activity));
        }
    }
}
