/*
 * Hilt entry point in the fragment component that lets generated injection code inject
 * DialogWithImageSingleButton; its one method takes no arguments and holds no logic.
 */
package app.dialog;

import com.teltatix.app.custom.dialog.DialogWithImageSingleButton;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = DialogWithImageSingleButton.class)
@GeneratedEntryPoint
public interface DialogSingleButtonEntryPoint {
    void injectDialogWithImageSingleButton();
}
