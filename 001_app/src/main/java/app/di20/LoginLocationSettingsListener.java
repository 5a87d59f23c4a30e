/*
 * Dialog listener that opens the system location-source settings screen from the login activity
 * for any button, since the button index is not checked.
 */
package app.di20;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.teltatix.app.auth.login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginLocationSettingsListener implements DialogInterface.OnClickListener {
    public final Context context;

    public LoginLocationSettingsListener(LoginActivity loginActivity) {
        this.context = loginActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Context context = this.context;
        // Throws if the held context is null, before any intent is started.
        Intrinsics.checkNotNullParameter(context, "$this_apply");
        context.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }
}
