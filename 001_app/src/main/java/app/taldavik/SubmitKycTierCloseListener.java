/*
 * Click listener that finishes the SubmitKycTierActivity it was built with, closing that screen,
 * and does nothing else.
 */
package app.taldavik;

import android.view.View;

import com.teltatix.app.stilib.ui.activity.kyc.tier.SubmitKycTierActivity;

public final class SubmitKycTierCloseListener implements View.OnClickListener {
    public final SubmitKycTierActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }

    public SubmitKycTierCloseListener(SubmitKycTierActivity submitKycTierActivity) {
        this.activity = submitKycTierActivity;
    }
}
