/*
 * Click listener that finishes the ApplyForKycTierActivity it was built with, closing that screen,
 * and does nothing else.
 */
package app.taldavik;

import android.view.View;

import com.teltatix.app.stilib.ui.activity.kyc.tier.ApplyForKycTierActivity;

public final class KycTierCloseListener implements View.OnClickListener {
    public final ApplyForKycTierActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }

    public KycTierCloseListener(ApplyForKycTierActivity applyForKycTierActivity) {
        this.activity = applyForKycTierActivity;
    }
}
