/*
 * Runs one of three click actions chosen by the action code, casting the untyped target to the
 * type that action needs. Code 0 scrolls the cart screen down to its out-of-stock list. Code 1
 * logs an event and asks for cancel confirmation on order details. Any other value dismisses a
 * list picker dialog. A target of the wrong type for its code fails with ClassCastException.
 */
package app.cart.listeners;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.teltatix.app.R;
import com.teltatix.app.home.cart.ordering.final_cart.FinalCartActivity;
import com.teltatix.app.home.order_detail.OrderDetailsActivity;
import com.teltatix.app.home.order_detail.CancelReasonNavigator;
import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialogV2;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MultiActionClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final Object target;

    public MultiActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                FinalCartActivity finalCartActivity = (FinalCartActivity) this.target;
                Intrinsics.checkNotNullParameter(finalCartActivity, "this$0");
                NestedScrollView nestedScrollView = (NestedScrollView) finalCartActivity.findViewById(R.id.nestedScrollView);
                // The scroll is posted to the scroll view's message queue, not run inline, so it
                // runs on a later pass of the UI thread after this click returns.
                nestedScrollView.post(new ScrollToOutOfStockRunnable(finalCartActivity));
                return;
            case 1:
                OrderDetailsActivity orderDetailsActivity = (OrderDetailsActivity) this.target;
                Intrinsics.checkNotNullParameter(orderDetailsActivity, "this$0");
                // The event is logged before the confirmation appears, so it is recorded even if
                // the user backs out.
                orderDetailsActivity.trackEvent("Clicked Tolak and Batalkan on confirmation order PartnerShop", "OrderDetailsActivity");
                orderDetailsActivity.showCancelConfirmation(new CancelReasonNavigator(orderDetailsActivity));
                return;
            default:
                BottomSheetDialogFragment listPickerDialog = (ListPickerDialogV2) this.target;
                Intrinsics.checkNotNullParameter(listPickerDialog, "this$0");
                listPickerDialog.dismiss();
                return;
        }
    }
}
