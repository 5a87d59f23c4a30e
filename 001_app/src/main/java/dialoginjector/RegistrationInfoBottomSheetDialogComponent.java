package dialoginjector;

import com.teltatix.app.custom.dialog.RegistrationInfoBottomSheetDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component that injects RegistrationInfoBottomSheetDialog.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = RegistrationInfoBottomSheetDialog.class)
@GeneratedEntryPoint
public interface RegistrationInfoBottomSheetDialogComponent {
    void injectRegistrationInfoBottomSheetDialog();
}
