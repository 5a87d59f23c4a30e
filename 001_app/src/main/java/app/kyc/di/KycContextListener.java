package app.kyc.di;

import android.content.Context;

import com.teltatix.app.stilib.ui.activity.kyc.regular.submission.KycBridaBexActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects the KYC activity when its context becomes available. InjectableKycActivity's constructor
 * registers it.
 */
public final class KycContextListener implements e.b_2 {
    public final InjectableKycActivity activity;

    public KycContextListener(InjectableKycActivity this_) {
        this.activity = this_;
    }

    @Override // e.b_2
    public final void a(Context context) {
        InjectableKycActivity this_ = this.activity;
        // The flag limits injection to one run per instance, even if this fires again.
        if (!this_.injected) {
            this_.injected = true;
            ((KycActivityInjector) this_.generatedComponent()).injectKycActivity((KycBridaBexActivity) UnsafeCasts.unsafeCast(this_));
        }
    }
}
