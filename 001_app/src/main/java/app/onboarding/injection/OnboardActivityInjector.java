/*
 * Hilt entry point on the activity component through which the onboarding activity gets its fields
 * injected.
 */
package app.onboarding.injection;

import com.teltatix.app.home.order_detail.onboarding.OnlineOrderOnboardActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = OnlineOrderOnboardActivity.class)
@GeneratedEntryPoint
public interface OnboardActivityInjector {
    // Called at most once per activity instance, by OnboardContextListener.
    void injectOnlineOrderOnboard(OnlineOrderOnboardActivity activity);
}
