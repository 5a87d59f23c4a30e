/*
 * Hilt entry point installed in FragmentComponent; its one method injects a
 * KycTierSubmissionUpdateFragment, and OriginatingElement links the interface to that fragment
 * class.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = KycTierSubmissionUpdateFragment.class
)
public interface KycTierSubmissionUpdateFragment_GeneratedInjector {
  void injectKycTierSubmissionUpdateFragment(
      KycTierSubmissionUpdateFragment kycTierSubmissionUpdateFragment);
}
