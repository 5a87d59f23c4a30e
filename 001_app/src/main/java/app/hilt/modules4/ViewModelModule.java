/*
 * Hilt module with no bindings, installed in the view-model component.
 */
package app.hilt.modules4;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class ViewModelModule {
}
