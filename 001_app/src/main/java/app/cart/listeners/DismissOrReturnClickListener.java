/*
 * Picks one of two click actions by the action code. Code 0 dismisses a tooltip balloon, and any
 * other value opens the return-information bottom sheet over the order details screen. The target
 * is held as a plain Object and cast in each branch, so it must be a Balloon for code 0 and an
 * OrderDetailsActivity otherwise.
 */
package app.cart.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.teltatix.app.home.cart.ordering.final_cart.FinalCartActivity;
import com.teltatix.app.home.cart.payment_method.coupon.ReturnInformationBottomSheet;
import com.teltatix.app.home.order_detail.OrderDetailsActivity;
import com.skydoves.balloon.Balloon;

import kotlin.jvm.internal.Intrinsics;

public final class DismissOrReturnClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final Object target;

    public DismissOrReturnClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                Balloon balloon = (Balloon) this.target;
                Intrinsics.checkNotNullParameter(balloon, "$balloon");
                balloon.dismiss();
                return;
            default:
                FragmentActivity orderDetailsActivity = (OrderDetailsActivity) this.target;
                Intrinsics.checkNotNullParameter(orderDetailsActivity, "this$0");
                // The sheet is shown through the activity's fragment manager with a null tag.
                new ReturnInformationBottomSheet().show(orderDetailsActivity.getSupportFragmentManager(), (String) null);
                return;
        }
    }
}
