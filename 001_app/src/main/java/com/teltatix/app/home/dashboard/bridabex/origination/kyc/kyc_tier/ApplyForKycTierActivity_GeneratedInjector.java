/*
 * Declares the injection entry point that Hilt installs in the activity component, so the activity
 * component can inject ApplyForKycTierActivity.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ApplyForKycTierActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ApplyForKycTierActivity_GeneratedInjector {
  void injectApplyForKycTierActivity(ApplyForKycTierActivity applyForKycTierActivity);
}
