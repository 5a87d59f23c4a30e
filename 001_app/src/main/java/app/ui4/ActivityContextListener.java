/*
 * Injects the fields of a StoreLocationActivity through the activity's generated component once
 * its context becomes available; the injected flag makes any later context callback do nothing.
 */
package app.ui4;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.auth.profile.storephoto.StoreLocationActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final HiltBaseActivity activity;

    public ActivityContextListener(HiltBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltBaseActivity activity = this.activity;
        // The flag is set before injecting, so a repeated callback never injects twice.
        if (!activity.injected) {
            activity.injected = true;
            ((StoreLocationEntryPoint) activity.generatedComponent())
                    .inject(
                            (StoreLocationActivity) UnsafeCasts.unsafeCast(activity));
        }
    }
}
