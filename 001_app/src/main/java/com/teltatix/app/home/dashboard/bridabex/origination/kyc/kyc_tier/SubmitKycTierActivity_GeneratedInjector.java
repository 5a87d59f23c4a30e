/*
 * Hilt entry point installed in ActivityComponent rather than FragmentComponent; its single method
 * injects a SubmitKycTierActivity, the class named by OriginatingElement.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SubmitKycTierActivity.class
)
public interface SubmitKycTierActivity_GeneratedInjector {
  void injectSubmitKycTierActivity(SubmitKycTierActivity submitKycTierActivity);
}
