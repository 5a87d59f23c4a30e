/*
 * Links InjectableActivity's context-available callback to the edit-profile entry point. The
 * activity's generated component is cast to EditMerchantProfileEntryPoint, and the activity is
 * passed to inject after an unchecked cast to EditMerchantProfileActivity. The flag is set before
 * injecting, so a later callback finds it true and does nothing.
 */
package app.profile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.home.account.edit_profile.EditMerchantProfileActivity;

import dagger.hilt.internal.UnsafeCasts;

// Runs Hilt injection once, when the activity's context first becomes available.
public final class ComponentInjectListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((EditMerchantProfileEntryPoint) activity.generatedComponent())
                    .inject((EditMerchantProfileActivity) UnsafeCasts.unsafeCast(activity));
        }
    }

    public ComponentInjectListener(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
    }
}
