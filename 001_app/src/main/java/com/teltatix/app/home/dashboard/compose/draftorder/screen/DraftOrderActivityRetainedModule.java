/*
 * Declares an empty Dagger module installed in the activity-retained component, so it adds no
 * bindings.
 */
package com.teltatix.app.home.dashboard.compose.draftorder.screen;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

@Module
@InstallIn({ActivityRetainedComponent.class})
public final class DraftOrderActivityRetainedModule {
}
