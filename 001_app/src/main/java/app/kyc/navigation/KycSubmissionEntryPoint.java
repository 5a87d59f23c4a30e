/*
 * Declares the injection method that Hilt's fragment component implements for
 * KycSubmissionFragment. The component is cast to this interface to perform that injection.
 */
package app.kyc.navigation;

import com.teltatix.app.stilib.ui.fragment.kyc.minimum.KycSubmissionFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = KycSubmissionFragment.class)
public interface KycSubmissionEntryPoint {
    void injectKycSubmissionFragment(KycSubmissionFragment kycSubmissionFragment);
}
