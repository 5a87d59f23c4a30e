/*
 * Declares the injection method that Hilt's fragment component implements for KycCardDataFragment.
 * The component is cast to this interface to inject the fragment.
 */
package app.kyc.navigation;

import com.teltatix.app.stilib.ui.fragment.kyc.minimum.KycCardDataFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = KycCardDataFragment.class)
public interface KycCardDataEntryPoint {
    void injectKycCardDataFragment(KycCardDataFragment kycCardDataFragment);
}
