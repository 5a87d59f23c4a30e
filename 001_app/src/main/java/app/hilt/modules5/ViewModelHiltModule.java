/*
 * Empty abstract Hilt module installed in the view-model component; it declares no bindings.
 */
package app.hilt.modules5;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class ViewModelHiltModule {
}
