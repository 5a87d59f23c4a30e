package app.navigation3;

import com.teltatix.app.stilib.ui.dialog.permission.PopUpLocationPermission;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component that injects PopUpLocationPermission.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = PopUpLocationPermission.class)
@GeneratedEntryPoint
public interface PopUpLocationPermissionComponent {
    void injectPopUpLocationPermission(PopUpLocationPermission popUpLocationPermission);
}
