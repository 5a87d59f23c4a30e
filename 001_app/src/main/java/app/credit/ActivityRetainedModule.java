/*
 * Declares a Hilt module on the ActivityRetainedComponent that provides nothing.
 */
package app.credit;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

@Module
@InstallIn(ActivityRetainedComponent.class)
public final class ActivityRetainedModule {
}
