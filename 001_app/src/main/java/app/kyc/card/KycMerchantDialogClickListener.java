/*
 * Handles a dialog button press for KycMerchantPersonalDataActivity. Only the positive button
 * acts: it opens the settings intent built by Navigator's intents and starts it for a result with
 * request code 12.
 */
package app.kyc.card;

import android.content.DialogInterface;

import androidx.activity.ComponentActivity;

import app.image.Navigator;
import com.teltatix.app.stilib.ui.activity.kyc.regular.reupload.KycMerchantPersonalDataActivity;

public final class KycMerchantDialogClickListener implements DialogInterface.OnClickListener {
    public final KycMerchantPersonalDataActivity activity;

    public KycMerchantDialogClickListener(KycMerchantPersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ComponentActivity componentActivity = this.activity;
        // Negative or neutral presses do nothing here. The activity's onActivityResult receives
        // request code 12 when the settings screen returns.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            componentActivity.startActivityForResult(Navigator.Companion.getIntents().settingsIntent(componentActivity), 12);
        }
    }
}
