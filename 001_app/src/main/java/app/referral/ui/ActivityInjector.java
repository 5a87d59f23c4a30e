/*
 * Hilt entry point in the activity component that injects members into a
 * ReferralCodeOnboardActivity; ActivityContextListener casts the generated component to it and
 * calls inject.
 */
package app.referral.ui;

import com.teltatix.app.home.account.referral.onboarding.ReferralCodeOnboardActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ ActivityComponent.class })
@OriginatingElement(topLevelClass = ReferralCodeOnboardActivity.class)
@GeneratedEntryPoint
public interface ActivityInjector {
    void inject(final ReferralCodeOnboardActivity activity);
}
