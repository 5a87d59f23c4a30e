/*
 * Hilt entry point on the fragment component tied to WarningDialogWithSingleButton, through which
 * that dialog's injection is requested.
 */
package app.dialog;

import com.teltatix.app.custom.dialog.WarningDialogWithSingleButton;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = WarningDialogWithSingleButton.class)
@GeneratedEntryPoint
public interface WarningSingleButtonEntryPoint {
    /**
     * Takes no argument, so the call names no dialog instance to inject.
     */
    void injectWarningDialogWithSingleButton();
}
