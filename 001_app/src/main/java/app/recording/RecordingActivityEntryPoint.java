/*
 * Hilt entry point installed in the activity component, through which the injector asks for field
 * injection of the recording activity.
 */
package app.recording;

import com.teltatix.app.auth.profile.audio.RecordingActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = RecordingActivity.class
)
@GeneratedEntryPoint
public interface RecordingActivityEntryPoint {
  void inject(RecordingActivity activity);
}
