/*
 * Click listener for the KYC tier form that records an analytics event and then shows a new
 * BridaBexSeeMoreDialog through the activity's support fragment manager.
 */
package app.taldavik;

import android.view.View;

import com.teltatix.app.stilib.ui.activity.kyc.tier.ApplyForKycTierActivity;
import com.teltatix.app.stilib.ui.dialog.kyc.BridaBexSeeMoreDialog;

import app.binding.ActivityApplyForKycBinding;

public final class BridaBexSeeMoreListener implements View.OnClickListener {
    public final ActivityApplyForKycBinding binding;
    public final ApplyForKycTierActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ApplyForKycTierActivity activity = this.activity;
        // The event is tracked before the dialog is created, so it is recorded even if showing the
        // dialog fails.
        activity.trackEvent("click_more_info_max_limit", "pembiayaan_screen");
        // shows the dialog, tagged with the binding's class name
        new BridaBexSeeMoreDialog().show(activity.getSupportFragmentManager(), ActivityApplyForKycBinding.class.getSimpleName());
    }

    public BridaBexSeeMoreListener(ActivityApplyForKycBinding activityApplyForKycBinding, ApplyForKycTierActivity applyForKycTierActivity) {
        this.activity = applyForKycTierActivity;
        this.binding = activityApplyForKycBinding;
    }
}
