package purchaseditems;

import android.content.Intent;
import android.view.View;

import com.teltatix.app.R;
import com.teltatix.app.home.merchant_sales.ordering.cart.MerchantAddToCartActivity;
import com.teltatix.app.home.merchant_sales.ordering.purchased_items.MerchantPurchasedItemsActivity;
import com.teltatix.app.stilib.ui.activity.kyc.map.MapPickerActivity;
import com.teltatix.app.stilib.ui.dialog.permission.ForegroundLocationDialog;

import app.base.BaseActivity2;
import kotlin.jvm.internal.Intrinsics;
import app.map.LocationSettingsDialogListener;

/**
 * caseIndex 0 needs a MerchantPurchasedItemsActivity target and 1 a MapPickerActivity. Any other
 * value needs a ForegroundLocationDialog. A mismatch throws ClassCastException on click.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object target;

    public ActionClickListener(int i, Object obj) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                MerchantPurchasedItemsActivity this_ = (MerchantPurchasedItemsActivity) this.target;
                int i = MerchantPurchasedItemsActivity.INITIAL_COUNT;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                Intent intent = new Intent(this_, MerchantAddToCartActivity.class);
                intent.putExtra("FROM_ACTIVITY", (String) null);
                this_.startActivity(intent);
                // finish() after startActivity leaves MerchantAddToCartActivity in place of this
                // screen.
                this_.finish();
                return;
            case 1:
                MapPickerActivity this_2 = (MapPickerActivity) this.target;
                int i2 = MapPickerActivity.ZERO;
                Intrinsics.checkNotNullParameter(this_2, "this$0");
                String string = this_2.getString(R.string.message_force_permission);
                String string2 = this_2.getString(R.string.allow);
                // Shows the forced-permission message. LocationSettingsDialogListener handles the
                // user's answer.
                this_2.showAlertDialog(string, string2, new LocationSettingsDialogListener(this_2), true);
                return;
            default:
                ForegroundLocationDialog this_3 = (ForegroundLocationDialog) this.target;
                int i3 = ForegroundLocationDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this_3, "this$0");
                // Same order as the dismiss path: close first, then call onConfirm only if a
                // listener was set.
                this_3.dismiss();
                ForegroundLocationDialog.PermissionListener permissionListener = this_3.listener;
                if (permissionListener != null) {
                    permissionListener.onConfirm();
                    return;
                }
                return;
        }
    }
}
