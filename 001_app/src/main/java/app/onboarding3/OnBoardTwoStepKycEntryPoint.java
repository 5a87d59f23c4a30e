/*
 * Declares the member-injection method for the onboarding activity, installed in Hilt's activity
 * component; the KYC context listener reaches it by casting the activity's component.
 */
package app.onboarding3;

import com.teltatix.app.stilib.ui.activity.kyc.minimum.OnBoardTwoStepKycActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OnBoardTwoStepKycActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OnBoardTwoStepKycEntryPoint {
  void inject(OnBoardTwoStepKycActivity onBoardTwoStepKycActivity);
}
