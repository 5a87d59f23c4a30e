/*
 * Hilt entry point installed in the activity component. ActivityInjectListener casts the
 * activity's generated component to this type and calls its single method to inject a
 * VerificationPhotoMerchantResultActivity.
 */
package app.base.activity;

import com.teltatix.app.stilib.ui.activity.kyc.regular.ktpPhoto.VerificationPhotoMerchantResultActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = VerificationPhotoMerchantResultActivity.class)
@GeneratedEntryPoint
public interface VerificationPhotoResultInjector {
    void injectVerificationPhotoResult(VerificationPhotoMerchantResultActivity verificationPhotoMerchantResultActivity);
}
