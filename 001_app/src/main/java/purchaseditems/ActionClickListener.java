/*
 * One click listener shared by three different screens. caseIndex picks the branch, and target is
 * cast to the type that branch expects, so a mismatched target throws ClassCastException on click.
 */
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

public final class ActionClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object target;

    public ActionClickListener(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (caseIndex) {
            // Opens the add-to-cart screen with a null FROM_ACTIVITY extra, then finishes the
            // current activity so it leaves the back stack.
            case 0:
                MerchantPurchasedItemsActivity activity = (MerchantPurchasedItemsActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, MerchantAddToCartActivity.class);
                intent.putExtra("FROM_ACTIVITY", (String) null);
                activity.startActivity(intent);
                activity.finish();
                return;
            // Shows an alert with the forced-permission message and an allow label, and gives the
            // alert a LocationSettingsDialogListener bound to the map picker.
            case 1:
                MapPickerActivity mapPicker = (MapPickerActivity) this.target;
                Intrinsics.checkNotNullParameter(mapPicker, "this$0");
                String message = mapPicker.getString(R.string.message_force_permission);
                String allowLabel = mapPicker.getString(R.string.allow);
                mapPicker.showAlertDialog(message, allowLabel, new LocationSettingsDialogListener(mapPicker), true);
                return;
            // Any other index, negatives included, lands here. The dialog is dismissed first, and
            // then onConfirm() is called, but only when a listener is set.
            default:
                ForegroundLocationDialog dialog = (ForegroundLocationDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                ForegroundLocationDialog.PermissionListener permissionListener = dialog.listener;
                if (permissionListener != null) {
                    permissionListener.onConfirm();
                    return;
                }
                return;
        }
    }
}
