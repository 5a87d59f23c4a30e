/*
 * Hilt entry point on the activity component whose one method injects an ApplyForKycTierActivity;
 * KycTierInjector reaches it by casting the generated component to this interface.
 */
package app.taldavik;

import com.teltatix.app.stilib.ui.activity.kyc.tier.ApplyForKycTierActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = ApplyForKycTierActivity.class)
public interface KycTierEntryPoint {
    void injectApplyForKycTierActivity(ApplyForKycTierActivity applyForKycTierActivity);
}
