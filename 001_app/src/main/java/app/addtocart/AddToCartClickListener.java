/*
 * Click handler that opens FinalCartActivity for the activity's current order and supplier, adding
 * the supplier name captured when the listener was built.
 */
package app.addtocart;

import android.content.Intent;
import android.view.View;

import com.teltatix.app.home.cart.ordering.add_to_cart.AddToCartV2Activity;
import com.teltatix.app.home.cart.ordering.final_cart.FinalCartActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AddToCartClickListener implements View.OnClickListener {
    public final /* synthetic */ AddToCartV2Activity activity;
    public final /* synthetic */ String supplierName;

    public /* synthetic */ AddToCartClickListener(AddToCartV2Activity activity, String supplierName) {
        this.activity = activity;
        this.supplierName = supplierName;
    }

    @Override
    public final void onClick(View view) {
        AddToCartV2Activity activity = this.activity;
        String supplierName = this.supplierName;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(supplierName, "$supplierName");
        Integer orderId = activity.getOrderId();
        // Only an order id of exactly -1 blocks navigation; a null id still goes ahead. For
        // example, an id of 42 is sent as 42, null is sent as 0, and -1 makes the click do
        // nothing.
        if (orderId == null || orderId.intValue() != -1) {
            int orderIdExtra;
            String supplierId;
            // The order id is read again here, and a null result becomes 0 so the extra is always
            // an int.
            Integer currentOrderId = activity.getOrderId();
            if (currentOrderId != null) {
                orderIdExtra = currentOrderId.intValue();
            } else {
                orderIdExtra = 0;
            }
            String activitySupplierId = activity.getSupplierId();
            if (activitySupplierId != null) {
                supplierId = activitySupplierId;
            } else {
                // A missing supplier id is sent as an empty string, so that extra is never null.
                supplierId = "";
            }
            Intent intent = new Intent(activity, FinalCartActivity.class);
            intent.putExtra("orderId", orderIdExtra);
            intent.putExtra("supplierId", supplierId);
            intent.putExtra("supplierName", supplierName);
            // The key is put with an explicit null String value, so it is present in the intent
            // but carries no source.
            intent.putExtra("NAVIGATION_SOURCE", (String) null);
            activity.startActivity(intent);
        }
    }
}
