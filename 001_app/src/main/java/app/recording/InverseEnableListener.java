/*
 * Keeps the recording screen's next button enabled only while the watched toggle is unchecked.
 */
package app.recording;

import android.widget.CompoundButton;

import com.teltatix.app.auth.profile.audio.RecordingActivity;

import app.binding2.ActivityRecordingBinding;

import kotlin.jvm.internal.Intrinsics;

public final class InverseEnableListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRecordingBinding binding;

    public InverseEnableListener(ActivityRecordingBinding activityRecordingBinding) {
        this.binding = activityRecordingBinding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ActivityRecordingBinding activityRecordingBinding = this.binding;
        Intrinsics.checkNotNullParameter(activityRecordingBinding, "$this_apply");
        // Checking the box gives isChecked true and disables next, and unchecking enables it
        // again; a null binding throws in the check above instead.
        activityRecordingBinding.nextButton.setEnabled(!isChecked);
    }
}
