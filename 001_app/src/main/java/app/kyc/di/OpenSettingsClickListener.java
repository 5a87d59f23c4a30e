/*
 * Dialog button handler that sends the user to a settings screen through the intent Navigator
 * builds for the activity.
 */
package app.kyc.di;

import android.content.DialogInterface;

import com.teltatix.app.stilib.ui.activity.kyc.regular.submission.KycBridaBexActivity;

import kotlin.jvm.internal.Intrinsics;
import app.image.Navigator;

public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    public final KycBridaBexActivity activity;

    public OpenSettingsClickListener(KycBridaBexActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        KycBridaBexActivity activity = this.activity;
        // Throws at once if the activity is null, before any button is checked.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Any other button does nothing here.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.startActivity(Navigator.Companion.getIntents().settingsIntent(activity));
        }
    }
}
