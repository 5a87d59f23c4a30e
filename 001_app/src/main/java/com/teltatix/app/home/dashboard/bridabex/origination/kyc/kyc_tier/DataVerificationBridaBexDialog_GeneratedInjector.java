/*
 * Declares an entry point installed in Hilt's fragment component that lets that component inject a
 * DataVerificationBridaBexDialog instance.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DataVerificationBridaBexDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DataVerificationBridaBexDialog_GeneratedInjector {
  void injectDataVerificationBridaBexDialog(
      DataVerificationBridaBexDialog dataVerificationBridaBexDialog);
}
