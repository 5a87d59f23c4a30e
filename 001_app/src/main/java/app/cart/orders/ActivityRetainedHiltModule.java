/*
 * Empty Dagger module installed in the activity-retained component, contributing no bindings.
 */
package app.cart.orders;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class ActivityRetainedHiltModule {
}
