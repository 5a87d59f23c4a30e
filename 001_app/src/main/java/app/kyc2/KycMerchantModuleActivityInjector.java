/*
 * Registered by KycMerchantHiltBase's constructor. When the context arrives, it fetches that
 * base's generated component and injects through KycMerchantModuleActivityEntryPoint.
 */
package app.kyc2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.stilib.ui.activity.kyc.regular.business.KycMerchantModuleActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects the merchant module activity once, as soon as its context is available.
 */
public final class KycMerchantModuleActivityInjector implements OnContextAvailableListener {
  public final KycMerchantHiltBase activity;

  public KycMerchantModuleActivityInjector(KycMerchantHiltBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    KycMerchantHiltBase kycMerchantModuleActivity = this.activity;
    if (!kycMerchantModuleActivity.injected) {
      // The flag is marked before inject is called, so injection happens at most once even if this
      // listener fires again.
      kycMerchantModuleActivity.injected = true;
      ((KycMerchantModuleActivityEntryPoint) kycMerchantModuleActivity.generatedComponent()).inject(
          (KycMerchantModuleActivity) UnsafeCasts.unsafeCast(kycMerchantModuleActivity));
    }
  }
}
