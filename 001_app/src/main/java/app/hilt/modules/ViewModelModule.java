/*
 * Empty abstract Dagger module installed in the Hilt ViewModel component; it adds no bindings.
 */
package app.hilt.modules;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@InstallIn({ViewModelComponent.class})
@dagger.Module
public abstract class ViewModelModule {}
