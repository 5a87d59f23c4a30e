/*
 * Hilt entry point installed in the activity component; the activity's context-available listener
 * casts the generated component to this type and calls inject to fill KycBridaBexDataActivity's
 * fields.
 */
package app.kyc2;

import com.teltatix.app.stilib.ui.activity.kyc.regular.business.KycBridaBexDataActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = KycBridaBexDataActivity.class
)
@GeneratedEntryPoint
public interface KycBridaBexDataActivityEntryPoint {
  void inject(KycBridaBexDataActivity activity);
}
