/*
 * Empty Hilt module installed in the activity-retained component; it declares no bindings.
 */
package app.bridabex;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class ActivityRetainedModule {
}
