package onboarding;

import com.teltatix.app.stilib.ui.activity.kyc.regular.onboard.OnboardingKycActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point of OnboardingKycActivity, installed in the activity component.
 */
@OriginatingElement(
    topLevelClass = OnboardingKycActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OnboardingKycEntryPoint {
  void injectOnboardingKyc(OnboardingKycActivity onboardingKycActivity);
}
