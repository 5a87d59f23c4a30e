/*
 * Runs field injection for the merchants list activity when its context becomes available. On the
 * first call it sets the activity's injected flag, fetches the activity component and injects
 * through MerchantsListEntryPoint.
 */
package app.customers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.home.merchant_sales.merchants_list.MerchantsListActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class MerchantsListInjectionListener implements OnContextAvailableListener {
    public final MerchantsListHiltActivity activity;

    public MerchantsListInjectionListener(MerchantsListHiltActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        MerchantsListHiltActivity target = activity;
        // Inject only once, on the first available context
        if (!target.injected) {
            // The flag is set before injecting, so neither a later context callback nor a throw
            // during injection leads to another attempt. The cast throws unless the target is a
            // MerchantsListActivity.
            target.injected = true;
            ((MerchantsListEntryPoint) target.generatedComponent()).injectMerchantsListActivity((MerchantsListActivity) UnsafeCasts.unsafeCast(target));
        }
    }
}
