/*
 * Dialog button handler that opens the system app-details settings page for this app, where its
 * permissions can be changed.
 */
package app.recording;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.teltatix.app.auth.profile.audio.RecordingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenAppSettingsListener implements DialogInterface.OnClickListener {
    public final RecordingActivity  activity;

    public OpenAppSettingsListener(RecordingActivity recordingActivity) {
        this.activity = recordingActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Context context = this.activity;
        Intrinsics.checkNotNullParameter(context, "this$0");
        // The package: URI holds the app's own package name, so settings opens on this app; the
        // dialog itself is not dismissed here.
        context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + context.getPackageName())));
    }
}
