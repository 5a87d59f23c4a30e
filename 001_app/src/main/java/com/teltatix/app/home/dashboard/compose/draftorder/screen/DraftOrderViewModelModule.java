/*
 * Declares an empty Dagger module installed in the view-model component, so it contributes no
 * bindings.
 */
package com.teltatix.app.home.dashboard.compose.draftorder.screen;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn({ViewModelComponent.class})
public abstract class DraftOrderViewModelModule {
}
