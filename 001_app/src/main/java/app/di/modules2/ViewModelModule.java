/*
 * Abstract Hilt module for the ViewModel component, with no binding declared.
 */
package app.di.modules2;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn({ViewModelComponent.class})
public abstract class ViewModelModule {

}
