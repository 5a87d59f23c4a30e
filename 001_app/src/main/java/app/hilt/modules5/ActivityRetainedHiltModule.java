/*
 * Empty Hilt module installed in the activity-retained component, contributing no bindings.
 */
package app.hilt.modules5;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class ActivityRetainedHiltModule {
}
