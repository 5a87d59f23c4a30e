package app.kyc.fields;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.stilib.ui.activity.kyc.regular.personal.KycBridaBexPersonalDataActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects the personal-data KYC activity's fields the first time it receives a context, before its
 * onCreate code reads them.
 */
public final class KycPersonalInjectionListener implements OnContextAvailableListener {
    public final KycPersonalHiltActivity activity;

    public KycPersonalInjectionListener(KycPersonalHiltActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        KycPersonalHiltActivity target = activity;
        // Inject only once, on the first available context
        if (!target.injected) {
            // Set before injecting, so a failure inside injection is not retried. The cast below
            // throws unless this activity is a KycBridaBexPersonalDataActivity.
            target.injected = true;
            ((KycPersonalEntryPoint) target.generatedComponent()).injectKycPersonalDataActivity((KycBridaBexPersonalDataActivity) UnsafeCasts.unsafeCast(target));
        }
    }
}
