/*
 * Hilt entry point installed in the fragment component for SkuCategoriesBottomSheetDialog. Its one
 * method member-injects the dialog instance passed to it.
 */
package app.ui.actions;

import com.teltatix.app.home.cart.categories.SkuCategoriesBottomSheetDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = SkuCategoriesBottomSheetDialog.class
)
@GeneratedEntryPoint
public interface SkuCategoriesEntryPoint {
   void injectSkuCategoriesDialog(SkuCategoriesBottomSheetDialog dialog);
}
