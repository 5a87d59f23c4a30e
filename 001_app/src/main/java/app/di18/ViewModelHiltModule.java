/*
 * Empty Hilt module installed in the view model component, adding no bindings.
 */
package app.di18;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn({ViewModelComponent.class})
public abstract class ViewModelHiltModule {
}
