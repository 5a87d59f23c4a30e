package app.cart.listeners;

import android.content.Intent;
import android.view.View;

import com.teltatix.app.home.cart.ordering.add_to_cart.AddToCartV2Activity;
import com.teltatix.app.home.cart.ordering.final_cart.FinalCartActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the ordering screen for the same order, then finishes this activity so
 * Back does not return to it.
 */
public final class OpenNextScreenClickListener implements android.view.View.OnClickListener {
    public final FinalCartActivity activity;
    public final String supplierName;

    public OpenNextScreenClickListener(FinalCartActivity activity, String supplierName) {
        this.activity = activity;
        this.supplierName = supplierName;
    }

    @Override
    public void onClick(View view) {
        FinalCartActivity finalCartActivity = this.activity;
        String supplierName = this.supplierName;
        Intrinsics.checkNotNullParameter(finalCartActivity, "this$0");
        int orderId = finalCartActivity.getOrderId();
        String supplierId = finalCartActivity.getSupplierId();
        // Null supplier id and supplier name go on as empty strings and are never passed as null.
        if (supplierId == null) {
            supplierId = "";
        }
        if (supplierName == null) {
            supplierName = "";
        }
        finalCartActivity.startActivity(new Intent(finalCartActivity, AddToCartV2Activity.class).putExtra("orderId", orderId)
                .putExtra("supplierId", supplierId).putExtra("supplierName", supplierName).putExtra("eligible_for_immediate_disbursed", false));
        finalCartActivity.finish();
    }
}
