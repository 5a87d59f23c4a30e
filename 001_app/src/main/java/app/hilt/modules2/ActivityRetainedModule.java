/*
 * Empty Hilt module installed in the activity-retained component; it contributes no bindings.
 */
package app.hilt.modules2;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

@Module
@InstallIn(ActivityRetainedComponent.class)
public final class ActivityRetainedModule {
}
