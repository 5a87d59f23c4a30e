/*
 * Injects MerchantPurchasedItemsActivity through PurchasedItemsActivityInjector the first time a
 * context becomes available.
 */
package purchaseditems;

import android.content.Context;

import com.teltatix.app.home.merchant_sales.ordering.purchased_items.MerchantPurchasedItemsActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class PurchasedItemsContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final InjectableActivity activity;

    public PurchasedItemsContextListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity activity = this.activity;
        // Setting injected before the call means later context callbacks skip injection. The
        // unchecked cast relies on the activity being a MerchantPurchasedItemsActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((PurchasedItemsActivityInjector) activity.generatedComponent()).injectPurchasedItems((MerchantPurchasedItemsActivity) UnsafeCasts.unsafeCast(activity));
        }
    }
}
