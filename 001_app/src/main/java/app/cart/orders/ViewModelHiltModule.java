package app.cart.orders;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Module installed in the ViewModel component; it declares no bindings.
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class ViewModelHiltModule {
}
