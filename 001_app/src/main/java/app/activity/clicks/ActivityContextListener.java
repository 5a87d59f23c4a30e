/*
 * Performs one-time field injection for the digital signature activity when its context becomes
 * available. It reads and sets the injected flag that HiltActivityBase declares.
 */
package app.activity.clicks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.digitalsignature.DigitalSignatureActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final HiltActivityBase owner;

    public ActivityContextListener(HiltActivityBase owner) {
        this.owner = owner;
    }

    // Injects the activity once, the first time a context becomes available.
    @Override
    public final void onContextAvailable(Context context) {
        HiltActivityBase activity = this.owner;
        if (!activity.injected) {
            // The flag is set before injecting, so any later context callback on this same
            // instance skips injection.
            activity.injected = true;
            ((DigitalSignatureEntryPoint) activity.generatedComponent()).injectDigitalSignatureActivity((DigitalSignatureActivity) UnsafeCasts.unsafeCast(activity));
        }
    }
}
