/*
 * Hilt entry point installed in the activity component. LocationDetailContextListener casts the
 * component to this type and calls its one method to inject the location permission detail
 * activity.
 */
package app.fragment;

import com.teltatix.app.home.permissions.LocationPermissionDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LocationPermissionDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface LocationPermissionDetailActivityInjector {
  void injectLocationPermissionDetailActivity(
      LocationPermissionDetailActivity locationPermissionDetailActivity);
}
