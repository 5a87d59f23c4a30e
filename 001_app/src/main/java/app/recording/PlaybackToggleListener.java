package app.recording;

import reporting.ErrorReporter;
import timber.log.Timber;
import android.media.MediaPlayer;
import android.widget.CompoundButton;

import com.teltatix.app.auth.profile.audio.RecordingActivity;

import app.binding2.ActivityRecordingBinding;

import java.io.File;

import app.timer.RecordingTimer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Playback toggle. It updates which controls are usable on every change, and on an unchecked user
 * press it plays the saved recording.
 */
public final class PlaybackToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final RecordingActivity   activity;
    public final ActivityRecordingBinding binding;

    public PlaybackToggleListener(RecordingActivity recordingActivity, ActivityRecordingBinding activityRecordingBinding) {
        this.binding = activityRecordingBinding;
        this.activity = recordingActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        String path;
        ActivityRecordingBinding activityRecordingBinding = this.binding;
        RecordingActivity recordingActivity = this.activity;
        Intrinsics.checkNotNullParameter(activityRecordingBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(recordingActivity, "this$0");
        // These enable states change for every check change, including setChecked calls made from
        // code.
        activityRecordingBinding.playCompatCheckBox.setEnabled(isChecked);
        activityRecordingBinding.stopCompatCheckBox.setEnabled(!isChecked);
        activityRecordingBinding.nextButton.setEnabled(isChecked);
        // isPressed skips changes made from code, such as the setChecked(true) below, so those
        // only update the enable states.
        if (compoundButton.isPressed()) {
            if (isChecked) {
                recordingActivity.resetRecording();
            } else {
                boolean failed = false;
                RecordingPresenter recordingPresenter = recordingActivity.getPresenter();
                if (recordingPresenter != null) {
                    File recordingFile = recordingActivity.getRecordingFile();
                    // A missing or deleted file shows an error instead of playing.
                    if ((recordingFile == null || !recordingFile.exists() ? 1 : 0) != 0) {
                        recordingPresenter.getView().showError("No recording found.");
                        failed = true;
                    } else {
                        MediaPlayer mediaPlayer = recordingPresenter.getPlayer();
                        if (mediaPlayer != null) {
                            // Any previous player is released first, so only one player holds
                            // audio resources at a time.
                            mediaPlayer.release();
                        }
                        MediaPlayer newPlayer = new MediaPlayer();
                        try {
                            if (recordingFile == null) {
                                path = null;
                            } else {
                                path = recordingFile.getAbsolutePath();
                            }
                            newPlayer.setDataSource(path);
                            newPlayer.prepare();
                            newPlayer.start();
                            newPlayer.setOnCompletionListener(new PlaybackCompletionListener(recordingPresenter));
                            // The view receives the audio session id of the new player.
                            recordingPresenter.getView().setVisualizerAudioSession(newPlayer.getAudioSessionId());
                        } catch (Exception e) {
                            Timber.tag(recordingPresenter.getTag()).e(e, "Audio preparing failed: " + e.getMessage());
                            ErrorReporter.getInstance().reportNonFatal(String.valueOf(e.getMessage()));
                            recordingPresenter.getView().showError("Something went wrong while playing audio.");
                            failed = true;
                        }
                        // The new player is stored even when preparing failed, so the next
                        // playback still releases it.
                        recordingPresenter.setPlayer(newPlayer);
                    }
                }
                if (failed) {
                    return;
                }
                RecordingTimer recordingTimer = recordingActivity.getTimer();
                if (recordingTimer != null) {
                    // The timer restarts from zero for each playback. This step and the ones after
                    // it also run when there is no presenter.
                    recordingTimer.reset();
                }
                RecordingTimer recordingTimer2 = recordingActivity.getTimer();
                if (recordingTimer2 != null) {
                    recordingTimer2.start();
                }
                activityRecordingBinding.stopCompatCheckBox.setChecked(true);
                activityRecordingBinding.recordCompatCheckBox.setEnabled(false);
                recordingActivity.setVisualizerVisible(true);
            }
        }
    }
}
