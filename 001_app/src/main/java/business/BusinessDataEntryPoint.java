/*
 * Declares the fragment-scoped hook through which the dependency graph injects
 * KycTierBusinessDataFragment. TempoCloudEntryPoint and TermsEntryPoint follow the same pattern
 * for their activities.
 */
package business;

import com.teltatix.app.stilib.ui.fragment.kyc.tier.business.KycTierBusinessDataFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = KycTierBusinessDataFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BusinessDataEntryPoint {
  void injectKycTierBusinessData(KycTierBusinessDataFragment fragment);
}
