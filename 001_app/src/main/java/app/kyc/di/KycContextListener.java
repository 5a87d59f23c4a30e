/*
 * Injects a KycBridaBexActivity once its context becomes available.
 */
package app.kyc.di;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.stilib.ui.activity.kyc.regular.submission.KycBridaBexActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class KycContextListener implements OnContextAvailableListener {
    public final InjectableKycActivity activity;

    public KycContextListener(InjectableKycActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableKycActivity activity = this.activity;
        // The flag is set before injecting, so a repeated callback skips injection. The unchecked
        // cast assumes the activity really is a KycBridaBexActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((KycActivityInjector) activity.generatedComponent()).injectKycActivity((KycBridaBexActivity) UnsafeCasts.unsafeCast(activity));
        }
    }
}
