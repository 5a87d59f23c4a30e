package kycdialog;

import com.teltatix.app.stilib.ui.dialog.kyc.BridaBexSeeMoreDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point of BridaBexSeeMoreDialog; the dialog has no injected members.
 */
@InstallIn({ FragmentComponent.class })
@OriginatingElement(topLevelClass = BridaBexSeeMoreDialog.class)
@GeneratedEntryPoint
public interface BridaBexSeeMoreDialogComponent {
    void inject();
}
