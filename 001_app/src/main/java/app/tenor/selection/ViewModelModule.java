/*
 * Abstract Dagger module for the view-model component, with no bindings declared.
 */
package app.tenor.selection;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@dagger.Module
@InstallIn({ViewModelComponent.class})
public abstract class ViewModelModule {
}
