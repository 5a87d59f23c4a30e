/*
 * Hilt entry point in the fragment component for injecting DialogWithImage; it declares a single
 * argument-free injection method and no logic.
 */
package app.dialog;

import com.teltatix.app.custom.dialog.DialogWithImage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = DialogWithImage.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface DialogWithImageEntryPoint {
    void injectDialogWithImage();
}
