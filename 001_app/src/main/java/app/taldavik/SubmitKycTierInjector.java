/*
 * Context-available listener that runs Hilt field injection into the submit KYC tier activity the
 * first time its context is ready, using the base activity's generated component.
 */
package app.taldavik;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.stilib.ui.activity.kyc.tier.SubmitKycTierActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class SubmitKycTierInjector implements OnContextAvailableListener {
    public final BaseSubmitKycTierActivity activity;

    public SubmitKycTierInjector(BaseSubmitKycTierActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseSubmitKycTierActivity activity = this.activity;
        // The flag is set before injecting, so any later callback on the same instance skips
        // injection even if this one throws.
        if (!activity.injected) {
            activity.injected = true;
            ((SubmitKycTierEntryPoint) activity.generatedComponent()).injectSubmitKycTierActivity((SubmitKycTierActivity) UnsafeCasts.unsafeCast(activity));
        }
    }
}
