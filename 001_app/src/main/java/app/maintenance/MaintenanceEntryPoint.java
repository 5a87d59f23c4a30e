/*
 * Hilt entry point installed in the activity component for MaintenanceActivity. It declares the
 * inject method that MaintenanceContextListener calls on the component it casts to this type.
 */
package app.maintenance;

import com.teltatix.app.home.maintenance.MaintenanceActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = MaintenanceActivity.class
)
@GeneratedEntryPoint
public interface MaintenanceEntryPoint {
   void injectMaintenanceActivity();
}
