/*
 * Hilt entry point in the activity component; KycMerchantModuleActivityInjector casts the
 * generated component to this type to inject the merchant module activity.
 */
package app.kyc2;

import com.teltatix.app.stilib.ui.activity.kyc.regular.business.KycMerchantModuleActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = KycMerchantModuleActivity.class
)
@GeneratedEntryPoint
public interface KycMerchantModuleActivityEntryPoint {
  void inject(KycMerchantModuleActivity activity);
}
