/*
 * Abstract Hilt module for the ViewModelComponent that declares no bindings.
 */
package app.credit;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn(ViewModelComponent.class)
public abstract class ViewModelBindingModule {
}
