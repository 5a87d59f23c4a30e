package approvalinjection;

import com.teltatix.app.stilib.ui.dialog.transction.approval.OrderConfirmationDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point of the order confirmation sheet in the fragment component; the sheet has
 * nothing to inject.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = OrderConfirmationDialog.class)
@GeneratedEntryPoint
public interface OrderConfirmationDialogInjector {
    void inject();
}
