/*
 * On click, this listener tracks an event and starts the supplier selection screen through the
 * activity's result launcher. The chosen supplier is delivered to the callback registered with
 * that launcher, not to this listener.
 */
package app.taldavik;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.teltatix.app.stilib.ui.activity.kyc.tier.ApplyForKycTierActivity;

import app.image.Navigator;

public final class ChooseSupplierClickListener implements View.OnClickListener {
    public final ApplyForKycTierActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ApplyForKycTierActivity activity = this.activity;
        activity.trackEvent("click_choose_supplier_button", "pembiayaan_screen");
        ActivityResultLauncher<Intent> launcher = activity.getSupplierResultLauncher();
        // Both coordinate arguments get this same boxed 0.0 value.
        Double zeroCoordinate = 0.0;
        launcher.launch(Navigator.Companion.getIntents().selectSupplierIntent(activity, "KYC_TIER", zeroCoordinate, zeroCoordinate));
    }

    public ChooseSupplierClickListener(ApplyForKycTierActivity applyForKycTierActivity) {
        this.activity = applyForKycTierActivity;
    }
}
