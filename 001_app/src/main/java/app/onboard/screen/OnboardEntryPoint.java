/*
 * Declares the Hilt entry point, in the activity component, through which OnboardInjectListener
 * injects the onboarding activity's fields.
 */
package app.onboard.screen;

import com.teltatix.app.onboarding.presentation.screen.OnboardActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = OnboardActivity.class
)
public interface OnboardEntryPoint {
    void injectActivity(OnboardActivity activity);
}
