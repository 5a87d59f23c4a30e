/*
 * Empty Hilt module installed in the view-model component; it declares no bindings.
 */
package app.onboard.screen;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn(ViewModelComponent.class)
public abstract class ViewModelHiltModule {
}
