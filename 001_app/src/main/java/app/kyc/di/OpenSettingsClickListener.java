package app.kyc.di;

import android.content.DialogInterface;

import com.teltatix.app.stilib.ui.activity.kyc.regular.submission.KycBridaBexActivity;

import kotlin.jvm.internal.Intrinsics;
import app.image.Navigator;

/**
 * Opens the settings screen from the permission dialog.
 */
public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    public final KycBridaBexActivity activity;

    public OpenSettingsClickListener(KycBridaBexActivity this_) {
        this.activity = this_;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        KycBridaBexActivity this_ = this.activity;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        // -1 is DialogInterface.BUTTON_POSITIVE. Any other button does nothing here.
        if (i == -1) {
            this_.startActivity(Navigator.Companion.getIntents().settingsIntent(this_));
        }
    }
}
