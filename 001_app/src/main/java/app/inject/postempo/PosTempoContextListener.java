/*
 * Injects a PosTempoActivity's dependencies when its context becomes available, by casting the
 * activity's Hilt component to PosTempoEntryPoint and passing it the activity.
 */
package app.inject.postempo;

import android.content.Context;

import com.teltatix.app.stilib.presentation.activity.postempo.PosTempoActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class PosTempoContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final PosTempoHiltActivity activity;

    public PosTempoContextListener(PosTempoHiltActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        final PosTempoHiltActivity hiltActivity = this.activity;
        // The injected flag limits injection to once per activity instance. The unchecked cast
        // relies on the running instance being a PosTempoActivity.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            ((PosTempoEntryPoint) hiltActivity.generatedComponent()).injectPosTempoActivity(UnsafeCasts.<PosTempoActivity>unsafeCast(hiltActivity));
        }
    }
}
