/*
 * Declares an empty abstract Hilt module installed in the ViewModel component.
 */
package app.auth.multidevice;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class ViewModelModule {}
