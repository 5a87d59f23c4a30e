/*
 * Injects an InjectableActivity through Hilt the first time its context becomes available.
 * InjectableActivity's constructor registers this listener, and the activity's injected flag turns
 * any later callback into a no-op.
 */
package app.base.activity;

import android.content.Context;

import com.teltatix.app.stilib.ui.activity.kyc.regular.ktpPhoto.VerificationPhotoMerchantResultActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

public final class ActivityInjectListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ActivityInjectListener(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
    }

    // Injects the activity once, when its context becomes available.
    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity injectableActivity = this.activity;
        // The flag is checked and set before the inject call, so a second context-available event
        // cannot inject the same activity twice.
        if (!injectableActivity.injected) {
            injectableActivity.injected = true;
            ((VerificationPhotoResultInjector) injectableActivity.generatedComponent()).injectVerificationPhotoResult((VerificationPhotoMerchantResultActivity) UnsafeCasts.unsafeCast(injectableActivity));
        }
    }
}
