/*
 * Hilt entry point, installed in the activity component, through which PermissionActivity2
 * receives its field injections.
 */
package app.di20;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = PermissionActivity2.class)
@GeneratedEntryPoint
public interface ActivityInjector {
    void injectActivity(PermissionActivity2 permissionActivity);
}
