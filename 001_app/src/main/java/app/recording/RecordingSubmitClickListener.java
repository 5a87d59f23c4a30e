package app.recording;

import android.view.View;
import android.widget.TextView;

import com.teltatix.app.R;
import com.teltatix.app.auth.profile.audio.RecordingActivity;
import com.teltatix.app.auth.profile.dialog.openapp.DialogSubmitRecording;
import app.binding2.ActivityRecordingBinding;
import com.teltatix.app.network.model.request.RegisterRequest;

import app.clicklisteners.Helpers;
import com.teltatix.app.auth.profile.audio.SubmitRecordingListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Advances the two-step recording flow. After the first clip it switches to the second prompt, and
 * after the second it shows the submit dialog.
 */
public final class RecordingSubmitClickListener implements View.OnClickListener {
    public final RecordingActivity activity;
    public final ActivityRecordingBinding        binding;

    public RecordingSubmitClickListener(RecordingActivity recordingActivity, ActivityRecordingBinding activityRecordingBinding) {
        this.activity = recordingActivity;
        this.binding = activityRecordingBinding;
    }

    @Override
    public final void onClick(View view) {
        String fileName;
        RecordingActivity recordingActivity = this.activity;
        ActivityRecordingBinding activityRecordingBinding = this.binding;
        Intrinsics.checkNotNullParameter(recordingActivity, "this$0");
        Intrinsics.checkNotNullParameter(activityRecordingBinding, "$this_apply");
        RecordingPresenter recordingPresenter = recordingActivity.getPresenter();
        if (recordingPresenter == null) {
            fileName = null;
        } else {
            fileName = recordingPresenter.getFileName();
        }
        // Second clip done: the listener is set on a static field before the dialog is shown. It
        // carries the registration request held in Helpers.registerRequest.
        if (Intrinsics.areEqual(fileName, "recording_2.mp3")) {
            RegisterRequest registerRequest = Helpers.registerRequest;
            DialogSubmitRecording.listener = new SubmitRecordingListener(registerRequest, recordingActivity);
            new DialogSubmitRecording().show(recordingActivity.getSupportFragmentManager(), "");
        }
        // fileName is a local copy, so the rename below cannot also trigger the submit branch on
        // the same click.
        if (Intrinsics.areEqual(fileName, "recording_1.mp3")) {
            RecordingPresenter recordingPresenter3 = recordingActivity.getPresenter();
            if (recordingPresenter3 != null) {
                // The next recording is saved as recording_2.mp3, and the prompts switch to the
                // second question.
                recordingPresenter3.setFileName("recording_2.mp3");
            }
            TextView textView = activityRecordingBinding.yourNameMessageTextView;
            textView.setText(recordingActivity.getString(R.string.three_best_selling_products_in_your_shop));
            TextView textView2 = activityRecordingBinding.exampleIAmMrTextView;
            textView2.setText(recordingActivity.getString(R.string.example_rice_cooking_oil_and_instant_noodles));
            RecordingPresenter recordingPresenter4 = recordingActivity.getPresenter();
            if (recordingPresenter4 != null) {
                recordingPresenter4.getView().resetRecording();
            }
        }
    }
}
