/*
 * Hilt entry point installed in the fragment component and tied to the location permission pop-up;
 * its one method injects that pop-up when called on the fragment's component.
 */
package app.fragment;

import com.teltatix.app.home.permissions.PopUpLocationPermission;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = PopUpLocationPermission.class
)
public interface PopUpLocationPermissionInjector {
  void injectPopUpLocationPermission(PopUpLocationPermission popUpLocationPermission);
}
