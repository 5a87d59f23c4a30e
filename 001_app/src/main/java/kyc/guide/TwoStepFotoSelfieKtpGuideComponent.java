/*
 * Fragment-level Hilt entry point through which a TwoStepFotoSelfieKtpGuideFragment has its fields
 * injected from the fragment component it belongs to.
 */
package kyc.guide;

import com.teltatix.app.kyc_v2.guide.twoStep.TwoStepFotoSelfieKtpGuideFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = TwoStepFotoSelfieKtpGuideFragment.class
)
@GeneratedEntryPoint
public interface TwoStepFotoSelfieKtpGuideComponent {
    void inject(TwoStepFotoSelfieKtpGuideFragment fragment);
}
