/*
 * Hilt entry point installed in the fragment component for DialogWaitingForApproval. It declares a
 * single inject method that takes no arguments.
 */
package app.listeners;

import com.teltatix.app.auth.profile.dialog.openapp.DialogWaitingForApproval;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = DialogWaitingForApproval.class)
@GeneratedEntryPoint
public interface DialogWaitingForApprovalEntryPoint {
    void inject();
}
