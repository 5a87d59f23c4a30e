/*
 * Handles a dialog button click for RegisterUserActivity: only the positive button opens this
 * app's system details settings page, and every other button does nothing.
 */
package app.ui.listeners3;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.teltatix.app.auth.register.user.RegisterUserActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Settings Dialog click listeners
 */
public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final RegisterUserActivity activity;

    public SettingsDialogClickListener(RegisterUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        RegisterUserActivity registerUserActivity = activity;
        Intrinsics.checkNotNullParameter(registerUserActivity, "this$0");
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package scheme URI targets this app's own details page.
            Uri uri = Uri.fromParts("package", registerUserActivity.getPackageName(), null);
            intent.setData(uri);
            // The result comes back to the activity with request code 10.
            registerUserActivity.startActivityForResult(intent, 10);
        }
    }
}
