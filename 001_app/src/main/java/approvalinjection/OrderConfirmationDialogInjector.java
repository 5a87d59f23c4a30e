package approvalinjection;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point of the order confirmation sheet (the stilib approval OrderConfirmationDialog)
 * in the fragment component; the sheet has nothing to inject.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface OrderConfirmationDialogInjector {
    void inject();
}
