/*
 * Hilt module installed in the activity-retained component; it is empty and declares no bindings.
 */
package app.di6;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

@Module
@InstallIn(ActivityRetainedComponent.class)
public final class ActivityRetainedModule {
}
