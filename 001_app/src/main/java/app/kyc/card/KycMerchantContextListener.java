/*
 * Injects a KycMerchantPersonalDataActivity when its context becomes available. The activity's
 * Hilt component is cast to KycMerchantEntryPoint and the activity is passed to its injection
 * method.
 */
package app.kyc.card;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.stilib.ui.activity.kyc.regular.reupload.KycMerchantPersonalDataActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class KycMerchantContextListener implements OnContextAvailableListener {
    public final KycMerchantHiltActivity activity;

    public KycMerchantContextListener(KycMerchantHiltActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        final KycMerchantHiltActivity hiltActivity = this.activity;
        // Guarded by the injected flag so that a second dispatch does not inject again. The
        // unchecked cast assumes this KycMerchantHiltActivity is a
        // KycMerchantPersonalDataActivity.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            ((KycMerchantEntryPoint) hiltActivity.generatedComponent()).injectKycMerchantPersonalDataActivity(UnsafeCasts.<KycMerchantPersonalDataActivity>unsafeCast(hiltActivity));
        }
    }
}
