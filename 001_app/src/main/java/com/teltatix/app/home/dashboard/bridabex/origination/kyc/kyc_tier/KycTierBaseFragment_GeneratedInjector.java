/*
 * Declares the entry point Hilt installs in the fragment component so the fragment component can
 * inject KycTierBaseFragment.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = KycTierBaseFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface KycTierBaseFragment_GeneratedInjector {
  void injectKycTierBaseFragment(KycTierBaseFragment kycTierBaseFragment);
}
