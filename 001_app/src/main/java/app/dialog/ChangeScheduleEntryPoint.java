/*
 * Hilt entry point, installed in the fragment component, through which generated code injects
 * ChangeScheduleBottomSheetDialog; it declares one injection method and no logic.
 */
package app.dialog;

import com.teltatix.app.custom.dialog.ChangeScheduleBottomSheetDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ChangeScheduleBottomSheetDialog.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ChangeScheduleEntryPoint {
    void injectChangeScheduleBottomSheetDialog();
}
