/*
 * A Hilt entry point, installed in the fragment component and tied by OriginatingElement to
 * DialogRejectedApplication, that declares only a no-argument inject method.
 */
package app.listeners;

import com.teltatix.app.auth.profile.dialog.openapp.DialogRejectedApplication;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = DialogRejectedApplication.class)
public interface RejectedApplicationEntryPoint {
    void inject();
}
