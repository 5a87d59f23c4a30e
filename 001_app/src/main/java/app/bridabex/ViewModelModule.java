/*
 * Empty Hilt module installed in the ViewModel component; it declares no bindings.
 */
package app.bridabex;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class ViewModelModule {
}
