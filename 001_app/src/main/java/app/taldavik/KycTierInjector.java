/*
 * Context-available listener that runs Hilt field injection into the KYC tier activity the first
 * time its context is ready, using the base activity's generated component.
 */
package app.taldavik;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.stilib.ui.activity.kyc.tier.ApplyForKycTierActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class KycTierInjector implements OnContextAvailableListener {
    public final BaseKycTierActivity activity;

    public KycTierInjector(BaseKycTierActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseKycTierActivity activity = this.activity;
        // The flag is set before injecting, so any later callback on the same instance skips
        // injection even if this one throws.
        if (!activity.injected) {
            activity.injected = true;
            ((KycTierEntryPoint) activity.generatedComponent()).injectApplyForKycTierActivity((ApplyForKycTierActivity) UnsafeCasts.unsafeCast(activity));
        }
    }
}
