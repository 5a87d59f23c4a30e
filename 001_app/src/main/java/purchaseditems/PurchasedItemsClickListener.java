/*
 * Click listener that serves two screens, with target cast to match the branch. caseIndex 0 leaves
 * the purchased-items screen for the sales record, and any other value closes a permission dialog.
 */
package purchaseditems;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.teltatix.app.home.merchant_sales.ordering.purchased_items.MerchantPurchasedItemsActivity;
import com.teltatix.app.home.merchant_sales.sales_record.SalesRecordActivity;
import com.teltatix.app.stilib.ui.dialog.permission.ForegroundLocationDialog;

import kotlin.jvm.internal.Intrinsics;

public final class PurchasedItemsClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object target;

    public PurchasedItemsClickListener(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                MerchantPurchasedItemsActivity activity = (MerchantPurchasedItemsActivity) this.target;
                // Records the click under a fixed label before navigating.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.trackEvent("Clicked Simpan & Lanjutkan", "MerchantPurchasedItemsActivity");
                Intent intent = new Intent(activity, SalesRecordActivity.class);
                intent.putExtra("MERCHANT_DATA", (Parcelable) null);
                // NEW_TASK combined with CLEAR_TOP: if a SalesRecordActivity is already in the
                // task, the activities above it are closed rather than a second copy being stacked
                // on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                return;
            // Any index other than 0 dismisses the dialog and then calls onDismiss() if a listener
            // is set. The matching branch in ActionClickListener calls onConfirm() instead.
            default:
                ForegroundLocationDialog dialog = (ForegroundLocationDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                ForegroundLocationDialog.PermissionListener permissionListener = dialog.listener;
                if (permissionListener != null) {
                    permissionListener.onDismiss();
                    return;
                }
                return;
        }
    }
}
