/*
 * Runs Hilt injection for a MerchantInputActivity when its context becomes available, using the
 * activity's flag so the inject call happens once per instance.
 */
package app.home.merchant;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.home.merchant_sales.merchant_input.MerchantInputActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class MerchantInputInjectListener implements OnContextAvailableListener {
    public final MerchantInputBaseActivity activity;

    public MerchantInputInjectListener(MerchantInputBaseActivity merchantInputBaseActivity) {
        this.activity = merchantInputBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        MerchantInputBaseActivity merchantInputBaseActivity = this.activity;
        if (merchantInputBaseActivity.injected) {
            return;
        }
        // Setting the flag first makes later dispatches return early, and an injection that throws
        // is never retried. The cast fails unless the activity is a MerchantInputActivity.
        merchantInputBaseActivity.injected = true;
        ((MerchantInputInjector) merchantInputBaseActivity.generatedComponent()).injectMerchantInputActivity((MerchantInputActivity) UnsafeCasts.unsafeCast(merchantInputBaseActivity));
    }
}
