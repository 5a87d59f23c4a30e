/*
 * Declares the injection entry point that Hilt installs in the fragment component, so the fragment
 * component can inject BridaBexSeeMoreDialog.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BridaBexSeeMoreDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BridaBexSeeMoreDialog_GeneratedInjector {
  void injectBridaBexSeeMoreDialog(BridaBexSeeMoreDialog bridaBexSeeMoreDialog);
}
