/*
 * When the media player finishes a clip, tells the presenter's view to show the retry option.
 */
package app.recording;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final RecordingPresenter controller;

    public PlaybackCompletionListener(RecordingPresenter recordingPresenter) {
        this.controller = recordingPresenter;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        RecordingPresenter recordingPresenter = this.controller;
        Intrinsics.checkNotNullParameter(recordingPresenter, "this$0");
        // Runs once for each completed playback of the player it is set on, and does not release
        // that player.
        recordingPresenter.getView().showRetry();
    }
}
