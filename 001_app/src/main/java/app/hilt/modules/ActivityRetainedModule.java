/*
 * Empty Dagger module installed in the activity-retained Hilt component; it adds no bindings.
 */
package app.hilt.modules;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

@InstallIn({ActivityRetainedComponent.class})
@dagger.Module
public final class ActivityRetainedModule {}
