/*
 * Runs Hilt field injection for the success-note activity the first time its context becomes
 * available.
 */
package app.mvp;

import android.content.Context;

import com.teltatix.app.home.merchant_sales.ordering.success.SuccessCreateNoteActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class SuccessNoteInjectListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final SuccessNoteManagedActivity activity;

    public SuccessNoteInjectListener(SuccessNoteManagedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        SuccessNoteManagedActivity activity = this.activity;
        // The flag is checked first and set before injecting, so a repeated dispatch is a no-op
        // and fields are injected only once per activity instance.
        if (!activity.injected) {
            activity.injected = true;
            ((SuccessNoteEntryPoint) activity.generatedComponent()).injectActivity(
                    (SuccessCreateNoteActivity) UnsafeCasts.unsafeCast(activity));
        }
    }
}
