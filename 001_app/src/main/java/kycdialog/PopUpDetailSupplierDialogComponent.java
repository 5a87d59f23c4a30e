package kycdialog;

import com.teltatix.app.stilib.ui.dialog.kyc.PopUpDetailSupplierDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point of PopUpDetailSupplierDialog; the dialog has no injected members.
 */
@InstallIn({ FragmentComponent.class })
@OriginatingElement(topLevelClass = PopUpDetailSupplierDialog.class)
@GeneratedEntryPoint
public interface PopUpDetailSupplierDialogComponent {
    void inject();
}
