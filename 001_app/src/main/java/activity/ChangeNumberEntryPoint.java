/*
 * Hilt entry point on the activity component through which ChangeNumberInjector injects an
 * OnBoardingChangeNumberActivity; the annotations tie it to that activity.
 */
package activity;

import com.teltatix.app.auth.changenumber.onboarding.OnBoardingChangeNumberActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = OnBoardingChangeNumberActivity.class
)
@GeneratedEntryPoint
public interface ChangeNumberEntryPoint {
  void inject(OnBoardingChangeNumberActivity changeNumberActivity);
}
