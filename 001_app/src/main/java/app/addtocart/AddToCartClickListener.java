package app.addtocart;

import android.content.Intent;
import android.view.View;

import com.teltatix.app.home.cart.ordering.add_to_cart.AddToCartV2Activity;
import com.teltatix.app.home.cart.ordering.final_cart.FinalCartActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens FinalCartActivity for the current order. Example: orderId null and supplierId null start
 * it with orderId 0 and supplierId "".
 */
public final class AddToCartClickListener implements View.OnClickListener {
    public final /* synthetic */ AddToCartV2Activity activity;
    public final /* synthetic */ String supplierName;

    public /* synthetic */ AddToCartClickListener(AddToCartV2Activity addToCartActivity, String str) {
        this.activity = addToCartActivity;
        this.supplierName = str;
    }

    @Override
    public final void onClick(View view) {
        AddToCartV2Activity addToCartV2Activity2 = this.activity;
        String string = this.supplierName;
        Intrinsics.checkNotNullParameter(addToCartV2Activity2, "this$0");
        Intrinsics.checkNotNullParameter(string, "$supplierName");
        Integer num = addToCartV2Activity2.getOrderId();
        // An orderId of exactly -1 blocks navigation; a null orderId still proceeds and is sent as
        // 0.
        if (num == null || num.intValue() != -1) {
            int i;
            String supplierId;
            Integer num2 = addToCartV2Activity2.getOrderId();
            if (num2 != null) {
                i = num2.intValue();
            } else {
                i = 0;
            }
            String string2 = addToCartV2Activity2.getSupplierId();
            if (string2 != null) {
                supplierId = string2;
            } else {
                supplierId = "";
            }
            Intent intent = new Intent(addToCartV2Activity2, FinalCartActivity.class);
            intent.putExtra("orderId", i);
            intent.putExtra("supplierId", supplierId);
            intent.putExtra("supplierName", string);
            // The extra is always present, explicitly set to null.
            intent.putExtra("NAVIGATION_SOURCE", (String) null);
            addToCartV2Activity2.startActivity(intent);
        }
    }
}
