/*
 * Empty abstract Hilt module for the view-model component, with no bindings.
 */
package app.hilt.modules3;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn({ViewModelComponent.class})
public abstract class ViewModelComponentModule {
}
