/*
 * Injects a SubmitResultItemProductActivity once its context becomes available. It casts the
 * activity's Hilt component to SubmitResultItemProductEntryPoint and hands it the activity,
 * setting the holder's injected flag first.
 */
package app.inject.postempo;

import android.content.Context;

import com.teltatix.app.stilib.presentation.activity.postempo.SubmitResultItemProductActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class SubmitResultItemProductContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final SubmitResultItemProductHiltActivity activity;

    public SubmitResultItemProductContextListener(SubmitResultItemProductHiltActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        final SubmitResultItemProductHiltActivity hiltActivity = this.activity;
        // Setting the flag before injecting limits injection to once per instance. The unchecked
        // cast relies on the holder actually being a SubmitResultItemProductActivity.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            ((SubmitResultItemProductEntryPoint) hiltActivity.generatedComponent()).injectSubmitResultItemProductActivity(UnsafeCasts.<SubmitResultItemProductActivity>unsafeCast(hiltActivity));
        }
    }
}
