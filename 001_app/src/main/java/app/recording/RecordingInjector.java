/*
 * Runs Hilt injection of the recording activity once, when its context becomes available.
 */
package app.recording;

import android.content.Context;

import com.teltatix.app.auth.profile.audio.RecordingActivity;

import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class RecordingInjector implements OnContextAvailableListener {
  public final RecordingActivityBase activity;

  public RecordingInjector(RecordingActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // The flag turns repeat callbacks into no-ops, and it is set before inject, so the guard holds
    // even if injection throws.
    if (activity.injected) {
      return;
    }
    activity.injected = true;
    ((RecordingActivityEntryPoint) activity.generatedComponent()).inject((RecordingActivity) UnsafeCasts.unsafeCast(activity));
  }
}
