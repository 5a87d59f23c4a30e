/*
 * Declares the view-model scoped Dagger subcomponent. Its module list gathers the app's ViewModel
 * modules together with Hilt's view-model factory module. It implements the factories entry point
 * that Hilt reads to find ViewModels. Bindings marked @ViewModelScoped live as long as one
 * instance of this component.
 */
package app.di20;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Several modules share the simple name ViewModelModule, so each is written by its full name. If
 * two of them bind the same type, the build fails.
 */
@Subcomponent(modules = {
        app.auth.multidevice.ViewModelModule.class,
        app.bridabex.ViewModelModule.class,
        app.cart.orders.ViewModelHiltModule.class,
        app.credit.ViewModelBindingModule.class,
        app.credit.ViewModelComponentModule.class,
        app.di.modules2.ViewModelModule.class,
        app.di18.ViewModelHiltModule.class,
        app.di6.ViewModelModule.class,
        app.hilt.modules.ViewModelModule.class,
        app.hilt.modules2.ViewModelModule.class,
        app.hilt.modules3.ViewModelComponentModule.class,
        app.hilt.modules4.ViewModelModule.class,
        app.hilt.modules5.ViewModelHiltModule.class,
        app.onboard.screen.ViewModelHiltModule.class,
        app.taldavik.ApplyKycTierViewModelModule.class,
        app.tenor.selection.ViewModelModule.class,
        com.teltatix.app.home.dashboard.compose.draftorder.screen.DraftOrderViewModelModule.class,
        HiltWrapper_HiltViewModelFactory_ViewModelModule.class
})
@ViewModelScoped
public abstract class ViewModelScopedComponent implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
