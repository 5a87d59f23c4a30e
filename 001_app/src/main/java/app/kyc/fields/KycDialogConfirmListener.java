/*
 * Dialog button handler for the personal data KYC screen. It opens a settings screen through the
 * Navigator's intents when the positive button is pressed.
 */
package app.kyc.fields;

import android.content.DialogInterface;

import androidx.activity.ComponentActivity;

import com.teltatix.app.stilib.ui.activity.kyc.regular.personal.KycBridaBexPersonalDataActivity;

import app.image.Navigator;

import kotlin.jvm.internal.Intrinsics;

public final class KycDialogConfirmListener implements DialogInterface.OnClickListener {
    public final KycBridaBexPersonalDataActivity activity;

    public KycDialogConfirmListener(KycBridaBexPersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface it, int which) {
        ComponentActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Any other button just lets the dialog close. The request code 12 is what the activity's
        // result callback receives when the settings screen returns.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.startActivityForResult(Navigator.Companion.getIntents().settingsIntent(activity), 12);
        }
    }
}
