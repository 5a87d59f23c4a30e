/*
 * Declares an empty Hilt module installed in the activity-retained component.
 */
package app.auth.multidevice;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class ActivityRetainedModule {}
