/*
 * Declares an entry point installed in Hilt's fragment component that lets that component inject a
 * KycTierBusinessDataFragment instance.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = KycTierBusinessDataFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface KycTierBusinessDataFragment_GeneratedInjector {
  void injectKycTierBusinessDataFragment(KycTierBusinessDataFragment kycTierBusinessDataFragment);
}
