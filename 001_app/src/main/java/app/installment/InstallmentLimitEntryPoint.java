/*
 * Hilt entry point installed in the fragment component for InstallmentLimitFragment. Its single
 * method performs member injection on the fragment instance passed in.
 */
package app.installment;

import com.teltatix.app.stilib.ui.activity.kyc.regular.changelimit.installment.InstallmentLimitFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = InstallmentLimitFragment.class
)
@GeneratedEntryPoint
public interface InstallmentLimitEntryPoint {
   void injectInstallmentLimitFragment(InstallmentLimitFragment fragment);
}
