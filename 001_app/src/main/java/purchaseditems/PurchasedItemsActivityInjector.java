/*
 * Hilt entry point in the activity component for MerchantPurchasedItemsActivity.
 * PurchasedItemsContextListener reaches it by casting the generated component and calls
 * injectPurchasedItems once.
 */
package purchaseditems;

import com.teltatix.app.home.merchant_sales.ordering.purchased_items.MerchantPurchasedItemsActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = MerchantPurchasedItemsActivity.class)
@GeneratedEntryPoint
public interface PurchasedItemsActivityInjector {
    void injectPurchasedItems(MerchantPurchasedItemsActivity merchantPurchasedItemsActivity);
}
