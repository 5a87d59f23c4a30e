/*
 * Hilt entry point installed in the service component. BaseHiltService casts its component to this
 * type in onCreate and calls the one method to inject the open-app location service.
 */
package app.geolocation.sync;

import com.teltatix.app.geolocation.service.OpenAppLocationService;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OpenAppLocationService.class
)
@GeneratedEntryPoint
@InstallIn({ServiceComponent.class})
public interface OpenAppLocationServiceInjector {
  void injectOpenAppLocationService(
      OpenAppLocationService openAppLocationService);
}
