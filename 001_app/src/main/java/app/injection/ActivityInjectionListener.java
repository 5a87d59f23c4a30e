/*
 * Injects the members of a BaseHiltActivity when its context becomes available. BaseHiltActivity
 * registers this listener in its own constructor.
 */
package app.injection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.auth.profile.data.MerchantProfileDataActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class ActivityInjectionListener implements OnContextAvailableListener {
    public final BaseHiltActivity activity;

    public ActivityInjectionListener(BaseHiltActivity baseHiltActivity) {
        this.activity = baseHiltActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseHiltActivity baseHiltActivity = this.activity;
        // The injected flag turns any later callback into a no-op, so members are injected at most
        // once per activity instance.
        if (!baseHiltActivity.injected) {
            // The cast to MerchantProfileDataActivity is unchecked, so the activity must really be
            // one for the injection call to work.
            baseHiltActivity.injected = true;
            ((MerchantProfileDataEntryPoint) baseHiltActivity.generatedComponent()).injectProfileActivity((MerchantProfileDataActivity) UnsafeCasts.unsafeCast(baseHiltActivity));
        }
    }
}
