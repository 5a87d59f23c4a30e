package kycdialog;

import com.teltatix.app.stilib.ui.dialog.kyc.DataVerificationBridaBexDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point of DataVerificationBridaBexDialog; the dialog has no injected members.
 */
@InstallIn({ FragmentComponent.class })
@OriginatingElement(topLevelClass = DataVerificationBridaBexDialog.class)
@GeneratedEntryPoint
public interface DataVerificationBridaBexDialogComponent {
    void inject();
}
