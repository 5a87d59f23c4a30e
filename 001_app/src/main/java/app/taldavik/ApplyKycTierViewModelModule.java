/*
 * Empty abstract Hilt module installed in the ViewModel component; it contributes no bindings.
 */
package app.taldavik;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn(ViewModelComponent.class)
public abstract class ApplyKycTierViewModelModule {
}
