/*
 * Hilt entry point installed in the activity component; GuideFotoMerchantContextListener casts the
 * component to this interface to inject GuideFotoMerchantActivity through its single method.
 */
package guide;

import com.teltatix.app.kyc_v2.guide.GuideFotoMerchantActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GuideFotoMerchantActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface GuideFotoMerchantActivityInjector {
  void injectGuideFotoMerchantActivity(GuideFotoMerchantActivity guideFotoMerchantActivity);
}
