/*
 * Empty Hilt module installed in the activity-retained component; contributes no bindings.
 */
package app.di18;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

@Module
@InstallIn({ActivityRetainedComponent.class})
public final class ActivityRetainedHiltModule {
}
