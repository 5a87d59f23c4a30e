/*
 * Hilt module installed in the ViewModel component, declared with no bindings.
 */
package app.di6;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn(ViewModelComponent.class)
public abstract class ViewModelModule {
}
