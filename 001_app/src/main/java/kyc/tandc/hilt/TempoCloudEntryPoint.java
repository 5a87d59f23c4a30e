/*
 * Declares the activity-scoped hook through which the dependency graph injects
 * TempoCloudSubmissionActivity. TempoCloudActivityInjector casts the generated component to this
 * type and calls it.
 */
package kyc.tandc.hilt;

import com.teltatix.app.stilib.ui.activity.kyc.tandc.TempoCloudSubmissionActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TempoCloudSubmissionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TempoCloudEntryPoint {
  void injectTempoCloud(TempoCloudSubmissionActivity activity);
}
