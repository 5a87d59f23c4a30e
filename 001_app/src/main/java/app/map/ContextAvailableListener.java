/*
 * Injects MapPickerActivity's members the first time the activity's context becomes available,
 * getting the Hilt entry point from InjectableActivity's component.
 */
package app.map;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.stilib.ui.activity.kyc.map.MapPickerActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class ContextAvailableListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ContextAvailableListener(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity activity = this.activity;
        // The flag is set before inject runs, so any later context callback skips injection.
        if (!activity.injected) {
            activity.injected = true;
            ((MapPickerEntryPoint) activity.generatedComponent()).inject((MapPickerActivity) UnsafeCasts.unsafeCast(activity));
        }
    }
}
