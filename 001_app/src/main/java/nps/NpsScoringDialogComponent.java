package nps;

import com.teltatix.app.home.loan.bridabex.repayment.method.nps_scoring.NpsScoringDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component for NpsScoringDialog; Hilt_NpsScoringDialog casts the component to it.
 */
@InstallIn({ FragmentComponent.class })
@OriginatingElement(topLevelClass = NpsScoringDialog.class)
@GeneratedEntryPoint
public interface NpsScoringDialogComponent {
    void injectNpsScoringDialog();
}
