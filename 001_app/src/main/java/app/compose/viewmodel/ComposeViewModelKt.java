package app.compose.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ui2.u_2;

import n0.j_2;

public final class ComposeViewModelKt {

    // Builds the Hilt factory for the owner, then resolves the view model inside the composer's group.
    public static ViewModel createViewModel(ViewModelStoreOwner owner, j_2 composer, int startMark, Class clazz, ViewModelStoreOwner previousVM, j_2 composerScope, boolean isNewStartGroup, boolean isNewEndGroup) {
        ViewModelProvider.Factory factory = u_2.f(owner, composer);
        composer.e(startMark);
        ViewModel viewModel = i4.b_2.b(clazz, previousVM, factory, composerScope);

        // Both flags reach the composer only after the view model exists, so a lookup that throws
        // skips these two calls.
        composer.W(isNewStartGroup);
        composer.W(isNewEndGroup);

        return viewModel;
    }
}
