package purchaseditems;

import android.content.Context;

import com.teltatix.app.home.merchant_sales.ordering.purchased_items.MerchantPurchasedItemsActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Runs member injection when the activity's context becomes available. InjectableActivity's
 * constructor registers it.
 */
public final class PurchasedItemsContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final InjectableActivity activity;

    public PurchasedItemsContextListener(InjectableActivity this_) {
        this.activity = this_;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity this_ = this.activity;
        // The flag limits injection to one run per activity instance, even if this callback fires
        // again.
        if (!this_.injected) {
            this_.injected = true;
            ((PurchasedItemsActivityInjector) this_.generatedComponent()).injectPurchasedItems((MerchantPurchasedItemsActivity) UnsafeCasts.unsafeCast(this_));
        }
    }
}
