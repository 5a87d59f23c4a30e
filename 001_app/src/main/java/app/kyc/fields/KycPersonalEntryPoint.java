/*
 * Hilt entry point on the ActivityComponent. KycPersonalInjectionListener casts the activity's
 * component to this type to inject the personal data KYC activity.
 */
package app.kyc.fields;

import com.teltatix.app.stilib.ui.activity.kyc.regular.personal.KycBridaBexPersonalDataActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = KycBridaBexPersonalDataActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface KycPersonalEntryPoint {

    void injectKycPersonalDataActivity(KycBridaBexPersonalDataActivity activity);
}
