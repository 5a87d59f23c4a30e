package app.navigation3;

import com.teltatix.app.stilib.ui.dialog.permission.ForegroundLocationDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component that injects ForegroundLocationDialog.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ForegroundLocationDialog.class)
@GeneratedEntryPoint
public interface ForegroundLocationDialogComponent {
    void injectForegroundLocationDialog();
}
