package app.home.draftorder;

import com.teltatix.app.home.dashboard.draft_order.DraftOrderDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for DraftOrderDialog, installed in the fragment component.
 */
@OriginatingElement(
        topLevelClass = DraftOrderDialog.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface DraftOrderDialogComponent {
    void injectDraftOrderDialog(DraftOrderDialog dialog);
}
