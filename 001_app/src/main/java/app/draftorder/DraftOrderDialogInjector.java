/*
 * Hilt entry point installed in the fragment component and tied to SupplierDraftOrderDialog,
 * exposing a no-argument inject() for that dialog.
 */
package app.draftorder;

import com.teltatix.app.home.dashboard.select_supplier.dialog.draftorder.SupplierDraftOrderDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = SupplierDraftOrderDialog.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface DraftOrderDialogInjector {
    void inject();
}
