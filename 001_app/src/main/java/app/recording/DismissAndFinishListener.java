/*
 * Dialog button handler for the recording screen that closes the dialog and then ends the
 * activity.
 */
package app.recording;

import android.app.Activity;
import android.content.DialogInterface;

import com.teltatix.app.auth.profile.audio.RecordingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DismissAndFinishListener implements DialogInterface.OnClickListener {
    public final RecordingActivity   activity;

    public DismissAndFinishListener(RecordingActivity recordingActivity) {
        this.activity = recordingActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Which button was pressed is ignored, and the dialog is dismissed before the activity
        // finishes.
        dialogInterface.dismiss();
        activity.finish();
    }
}
