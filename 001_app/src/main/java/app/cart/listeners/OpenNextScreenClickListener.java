package app.cart.listeners;

import android.view.View;

import com.teltatix.app.home.cart.ordering.final_cart.FinalCartActivity;

import utils.PriceFormatter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Starts the intent from createOrderingIntent for the same order, then finishes this activity so
 * Back does not return to it.
 */
public final class OpenNextScreenClickListener implements android.view.View.OnClickListener {
    public final FinalCartActivity activity;
    public final String reference;

    public OpenNextScreenClickListener(FinalCartActivity finalCartActivity, String str) {
        this.activity = finalCartActivity;
        this.reference = str;
    }

    @Override
    public void onClick(View view) {
        FinalCartActivity finalCartActivity = this.activity;
        String str = this.reference;
        int resultCode = FinalCartActivity.defaultResultCode;
        Intrinsics.checkNotNullParameter(finalCartActivity, "this$0");
        int orderId = finalCartActivity.getOrderId();
        String supplierId = finalCartActivity.getSupplierId();
        // Null supplier id and reference go on as empty strings and are never passed as null.
        if (supplierId == null) {
            supplierId = "";
        }
        if (str == null) {
            str = "";
        }
        finalCartActivity.startActivity(PriceFormatter.createOrderingIntent(finalCartActivity, orderId, supplierId, str, false));
        finalCartActivity.finish();
    }
}
