package kycdialog;

import com.teltatix.app.stilib.ui.dialog.kyc.BridaBexBenefitsDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point of BridaBexBenefitsDialog; the dialog has no injected members.
 */
@InstallIn({ FragmentComponent.class })
@OriginatingElement(topLevelClass = BridaBexBenefitsDialog.class)
@GeneratedEntryPoint
public interface BridaBexBenefitsDialogComponent {
    void inject();
}
