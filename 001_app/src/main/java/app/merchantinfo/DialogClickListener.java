/*
 * Dispatches a view click by type code: 0 forwards to the merchant info dialog's static handler,
 * and every other value calls handleClick on the receipt photo upload result activity.
 */
package app.merchantinfo;

import android.view.View;

import com.teltatix.app.home.dashboard.select_supplier.merchant_info.MerchantInfoNonAtDialog;
import com.teltatix.app.stilib.ui.activity.transaction.receipt.ReceiptPhotoUploadResultActivity;

import kotlin.jvm.internal.Intrinsics;

// Shared by two screens; listenerType selects which one the target belongs to.
public final class DialogClickListener implements View.OnClickListener {
    public final int listenerType;
    public final Object target;

    public DialogClickListener(int listenerType, Object target) {
        this.listenerType = listenerType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Creators must pair type 0 with a MerchantInfoNonAtDialog and any other type, such as 1,
        // with a ReceiptPhotoUploadResultActivity, because each branch casts target without
        // checking its class.
        switch (this.listenerType) {
            case 0:
                MerchantInfoNonAtDialog.handleClick((MerchantInfoNonAtDialog) this.target);
                return;
            default:
                {
                    ReceiptPhotoUploadResultActivity activity = (ReceiptPhotoUploadResultActivity) this.target;
                    int requestCode = ReceiptPhotoUploadResultActivity.requestCode;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.handleClick();
                    return;
                }
        }
    }
}
