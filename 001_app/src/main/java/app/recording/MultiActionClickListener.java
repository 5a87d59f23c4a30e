package app.recording;

import android.content.pm.PackageManager;
import android.view.View;

import com.teltatix.app.auth.profile.audio.RecordingActivity;

import app.binding2.ActivityRecordingBinding;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.home.supplierlocation.PlaceAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * One click listener shared by two screens. The action picks the branch and decides what the
 * binding and activity fields hold.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object binding;
    public final Object activity;

    public MultiActionClickListener(int action, Object binding, Object activity) {
        this.action = action;
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RecordingPresenter recordingPresenter;
        int action = this.action;
        Object activityObject = this.activity;
        Object bindingObject = this.binding;
        // 0: record toggle on the recording screen; otherwise a place was picked
        switch (action) {
            // Case 0 expects an ActivityRecordingBinding and a RecordingActivity. Any other types
            // make these casts throw ClassCastException.
            case 0:
                ActivityRecordingBinding activityRecordingBinding = (ActivityRecordingBinding) bindingObject;
                RecordingActivity recordingActivity = (RecordingActivity) activityObject;
                Intrinsics.checkNotNullParameter(activityRecordingBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(recordingActivity, "this$0");
                // A checked box means start recording and an unchecked box means stop.
                if (activityRecordingBinding.recordCompatCheckBox.isChecked()) {
                    RecordingPresenter recordingPresenter2 = recordingActivity.getPresenter();
                    // Recording needs a presenter and the microphone permission
                    boolean canRecord = recordingPresenter2 != null
                            && ContextCompat.checkSelfPermission(recordingActivity, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED;
                    if (canRecord) {
                        recordingPresenter = recordingActivity.getPresenter();
                        if (recordingPresenter != null) {
                            recordingPresenter.getView().resetRecording();
                        }
                        // File creation and the start of recording run in a coroutine, not within
                        // this click.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(recordingActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> new CreateFileAndStartRecordingCoroutine(recordingActivity).run(continuation));
                        return;
                    }
                    // Without a presenter or permission, this only requests RECORD_AUDIO.
                    // Recording does not start on this click.
                    recordingActivity.getPermissionLauncher().launch(new String[]{"android.permission.RECORD_AUDIO"});
                    return;
                }
                // With no presenter, stopping does nothing.
                recordingPresenter = recordingActivity.getPresenter();
                if (recordingPresenter != null) {
                    recordingPresenter.stopRecording();
                    return;
                }
                break;
            default:
                // Default branch: binding holds the place listener and activity holds the picked
                // location string.
                PlaceAdapter.OnPlaceClickListener onPlaceClickListener = (PlaceAdapter.OnPlaceClickListener) bindingObject;
                String location = (String) activityObject;
                Intrinsics.checkNotNullParameter(onPlaceClickListener, "$listener");
                Intrinsics.checkNotNullParameter(location, "$location");
                onPlaceClickListener.onPlaceSelected(location);
                return;
        }
    }
}
