/*
 * Handles a click according to selector. 0 opens SupplierLocationActivity for a result from a
 * MerchantProfileDataActivity, 1 restarts HomeActivity in a fresh task from an OrderDoneActivity,
 * and any other value passes the click on to cl_grosiran of a TypeOfMerchantDialog. Unlike case 0
 * of OptionClickListener, this result comes back through startActivityForResult and not through a
 * launcher.
 */
package app.injection;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltatix.app.R;
import com.teltatix.app.auth.profile.data.MerchantProfileDataActivity;
import com.teltatix.app.home.HomeActivity;
import com.teltatix.app.home.cart.order_done.OrderDoneActivity;
import com.teltatix.app.home.dashboard.select_supplier.location.SupplierLocationActivity;
import com.teltatix.app.home.merchant_sales.TypeOfMerchantDialog;

import kotlin.jvm.internal.Intrinsics;

public final class SupplierLocationClickListener implements View.OnClickListener {
    /**
     * Values other than 0 and 1 all take the TypeOfMerchantDialog branch.
     */
    public final int selector;

    public final Object target;

    public SupplierLocationClickListener(int switcher, Object target) {
        this.selector = switcher;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0: {
                MerchantProfileDataActivity activity = (MerchantProfileDataActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, SupplierLocationActivity.class);
                // The result returns to the activity's onActivityResult tagged with request code
                // 765, and that code tells it apart from other results.
                activity.startActivityForResult(intent, 765);
                return;
            }
            case 1: {
                OrderDoneActivity activity = (OrderDoneActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent homeIntent = new Intent(activity, HomeActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the task,
                // OrderDoneActivity included, so Back from Home cannot return to it.
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(homeIntent);
                return;
            }
            default: {
                TypeOfMerchantDialog dialog = (TypeOfMerchantDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                ((ConstraintLayout) dialog.findCachedView(R.id.cl_grosiran)).performClick();
                return;
            }
        }
    }
}
