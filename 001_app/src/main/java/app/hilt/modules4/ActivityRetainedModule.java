/*
 * Hilt module with no bindings, installed in the activity-retained component.
 */
package app.hilt.modules4;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class ActivityRetainedModule {
}
