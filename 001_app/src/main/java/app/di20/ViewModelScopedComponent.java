package app.di20;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * This is the per-ViewModel subcomponent. Its modules supply the ViewModel bindings, and the
 * factories entry point lets HiltViewModelFactory resolve them. Binding the same type in two
 * listed modules fails the build.
 */
@Subcomponent(modules = {presentation.ViewModelModule.class, screens.ViewModelHiltModule.class, com.teltatix.app.home.dashboard.compose.draftorder.screen.DraftOrderViewModelModule.class, uilayer.ViewModelModule.class, HiltWrapper_HiltViewModelFactory_ViewModelModule.class, viewmodel.ViewModelComponentModule.class, viewstate.ViewModelHiltModule.class, app.taldavik.ApplyKycTierViewModelModule.class, app.credit.ViewModelBindingModule.class, loanconfirmation.LoanConfirmationViewModelModule.class, uimodels.ViewModelModule.class, uicomponents.ViewModelModule.class, uihilt.ViewModelHiltModule.class, uifeature.ViewModelModule.class, uiscreen.ViewModelModule.class, uiflow.ViewModelModule.class, uicommon.ViewModelModule.class, uibase.ViewModelComponentModule.class, discount.DiscountViewModelModule.class, cancellationui.CancellationViewModelModule.class, uisupport.ViewModelModule.class, tutorial.TutorialViewModelModule.class})
@ViewModelScoped
public abstract class ViewModelScopedComponent implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
