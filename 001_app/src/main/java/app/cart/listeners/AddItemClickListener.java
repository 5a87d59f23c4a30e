/*
 * Handles the cart screen's add-item button. It logs an analytics event, then opens the
 * add-to-cart screen for the same order and supplier, then closes the cart screen. The supplier
 * name is fixed when the listener is built, while the order id and supplier id are read from the
 * activity at the moment of the click.
 */
package app.cart.listeners;

import android.content.Intent;
import android.view.View;

import com.teltatix.app.home.cart.ordering.add_to_cart.AddToCartV2Activity;
import com.teltatix.app.home.cart.ordering.final_cart.FinalCartActivity;

import app.orders.OnlineOrderTracker;
import kotlin.jvm.internal.Intrinsics;

public final class AddItemClickListener implements android.view.View.OnClickListener {
    public final FinalCartActivity activity;
    public final String supplierName;

    public AddItemClickListener(FinalCartActivity activity, String supplierName) {
        this.activity = activity;
        this.supplierName = supplierName;
    }

    @Override
    public void onClick(View view) {
        FinalCartActivity finalCartActivity = this.activity;
        String supplierName = this.supplierName;
        Intrinsics.checkNotNullParameter(finalCartActivity, "this$0");
        // The event is logged before any navigation, so it is recorded even though the activity
        // finishes straight after. The three empty strings fill the remaining tracking arguments.
        finalCartActivity.getOnlineOrderAnalytics().trackOnlineOrder("clicked_add_item_button_shopping_cart", "", "", "");
        int orderId = finalCartActivity.getOrderId();
        String supplierId = finalCartActivity.getSupplierId();
        // Null supplier id and supplier name become empty strings.
        if (supplierId == null) {
            supplierId = "";
        }
        if (supplierName == null) {
            supplierName = "";
        }
        finalCartActivity.startActivity(new Intent(finalCartActivity, AddToCartV2Activity.class).putExtra("orderId", orderId)
                .putExtra("supplierId", supplierId).putExtra("supplierName", supplierName).putExtra("eligible_for_immediate_disbursed", false));
        // Finishing after startActivity takes the cart screen off the back stack, so Back from the
        // add-to-cart screen does not land here.
        finalCartActivity.finish();
    }
}
