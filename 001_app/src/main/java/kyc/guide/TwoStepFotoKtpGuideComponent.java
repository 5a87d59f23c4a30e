/*
 * Fragment-level Hilt entry point through which a TwoStepFotoKtpGuideFragment has its fields
 * injected from the fragment component.
 */
package kyc.guide;

import com.teltatix.app.kyc_v2.guide.twoStep.TwoStepFotoKtpGuideFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = TwoStepFotoKtpGuideFragment.class
)
@GeneratedEntryPoint
public interface TwoStepFotoKtpGuideComponent {
    void inject(TwoStepFotoKtpGuideFragment fragment);
}
