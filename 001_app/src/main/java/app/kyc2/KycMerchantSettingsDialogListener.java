/*
 * Dialog button handler for the merchant module activity. Only the positive button acts: it opens
 * the settings screen from Navigator's intents, expecting a result.
 */
package app.kyc2;

import android.content.DialogInterface;

import app.image.Navigator;

import com.teltatix.app.stilib.ui.activity.kyc.regular.business.KycMerchantModuleActivity;

import kotlin.jvm.internal.Intrinsics;

public final class KycMerchantSettingsDialogListener implements DialogInterface.OnClickListener {
    public final KycMerchantModuleActivity activity;

    public KycMerchantSettingsDialogListener(KycMerchantModuleActivity kycMerchantModuleActivity) {
        this.activity = kycMerchantModuleActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        KycMerchantModuleActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The result returns to the activity tagged with request code 12.
            activity.startActivityForResult(Navigator.Companion.getIntents().settingsIntent(activity), 12);
        }
    }
}
