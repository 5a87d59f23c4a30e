/*
 * Declares the injection method that Hilt's activity component implements for
 * KycMerchantPersonalDataActivity. KycMerchantContextListener reaches that method through this
 * interface.
 */
package app.kyc.card;

import com.teltatix.app.stilib.ui.activity.kyc.regular.reupload.KycMerchantPersonalDataActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = KycMerchantPersonalDataActivity.class)
public interface KycMerchantEntryPoint {
    void injectKycMerchantPersonalDataActivity(KycMerchantPersonalDataActivity kycMerchantPersonalDataActivity);
}
