/*
 * Hilt entry point installed in the activity component. KycContextListener casts the generated
 * component to this type and calls injectKycActivity with the activity.
 */
package app.kyc.di;

import com.teltatix.app.stilib.ui.activity.kyc.regular.submission.KycBridaBexActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = KycBridaBexActivity.class)
@GeneratedEntryPoint
public interface KycActivityInjector {
    void injectKycActivity(KycBridaBexActivity kycBridaBexActivity);
}
