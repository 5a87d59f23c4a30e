/*
 * Hilt entry point, installed in the fragment component, that lets
 * ViewModelBottomSheetDialogFragment request injection. FragmentComponentImpl overrides the
 * matching method.
 */
package app.di20;

import com.teltatix.app.base.ViewModelBottomSheetDialogFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = ViewModelBottomSheetDialogFragment.class)
@GeneratedEntryPoint
public interface FragmentInjector {
    void injectViewModelBottomSheet(ViewModelBottomSheetDialogFragment viewModelBottomSheetDialogFragment);
}
