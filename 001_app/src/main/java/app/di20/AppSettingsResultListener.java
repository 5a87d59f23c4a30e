/*
 * On the positive button, opens this app's system app-details settings screen from the held
 * activity and asks for a result under the request code carried by the dialog parameters; other
 * buttons do nothing.
 */
package app.di20;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class AppSettingsResultListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final SettingsDialogParams request;

    public AppSettingsResultListener(Activity permissionActivity, SettingsDialogParams permissionRequest) {
        this.activity = permissionActivity;
        this.request = permissionRequest;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity = this.activity;
        SettingsDialogParams request = this.request;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(request, "$this_apply");
        // -1 is DialogInterface.BUTTON_POSITIVE.
        if (i == -1) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            // The result comes back to the activity's onActivityResult tagged with this code,
            // which tells it apart from other results.
            activity.startActivityForResult(intent, request.getRequestCode());
        }
    }
}
