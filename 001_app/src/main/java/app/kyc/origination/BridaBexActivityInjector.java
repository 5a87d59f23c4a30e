/*
 * Hilt entry point in the activity component for BridaBexActivity; BridaBexContextListener casts
 * the activity's generated component to this interface and calls inject to fill the activity's
 * members.
 */
package app.kyc.origination;

import com.teltatix.app.stilib.ui.activity.kyc.regular.renewal.BridaBexActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BridaBexActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BridaBexActivityInjector {
  void inject(BridaBexActivity unused);
}
