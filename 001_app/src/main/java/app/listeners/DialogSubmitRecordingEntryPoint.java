/*
 * Hilt entry point installed in the fragment component for DialogSubmitRecording. It declares a
 * single inject method that takes no arguments.
 */
package app.listeners;

import com.teltatix.app.auth.profile.dialog.openapp.DialogSubmitRecording;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = DialogSubmitRecording.class)
@GeneratedEntryPoint
public interface DialogSubmitRecordingEntryPoint {
    void inject();
}
