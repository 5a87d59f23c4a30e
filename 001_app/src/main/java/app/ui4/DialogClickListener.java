/*
 * Closes screens or dismisses dialogs on click, with action choosing the target type. Action 0
 * closes the store location screen, 1 logs a later-rating event and dismisses the feedback dialog,
 * and 2 routes the buyer-type choice on the sales record screen. Action 3 closes the map picker,
 * and any other value dismisses a list picker. target must be the type that its action casts to.
 */
package app.ui4;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.teltatix.app.auth.profile.storephoto.StoreLocationActivity;
import com.teltatix.app.home.cart.ordering.feedback.OrderFeedbackDialog;
import com.teltatix.app.home.merchant_sales.TypeOfMerchantDialog;
import com.teltatix.app.home.merchant_sales.merchant_input.MerchantInputActivity;
import com.teltatix.app.home.merchant_sales.sales_record.SalesRecordActivity;
import com.teltatix.app.stilib.ui.activity.kyc.map.MapPickerActivity;
import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;


import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public DialogClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                StoreLocationActivity activity = (StoreLocationActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            case 1:
                OrderFeedbackDialog orderFeedbackDialog = (OrderFeedbackDialog) target;
                Intrinsics.checkNotNullParameter(orderFeedbackDialog, "this$0");
                // The event is tracked before the dialog is dismissed, with empty strings for the
                // three remaining arguments.
                orderFeedbackDialog.getOnlineOrderAnalytics().trackOnlineOrder(
                        "clicked_later_rating", "", "", "");
                orderFeedbackDialog.dismiss();
                break;
            case 2:
                SalesRecordActivity activity2 = (SalesRecordActivity) target;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.trackEvent("Clicked Pilih Tipe Pembeli", "SalesRecordActivity");
                String merchantType = activity2.getPreferences().getPreferences().getString("loginMerchantType", "");
                // A null from getString is compared as an empty string; only an exact match with
                // MOTORIST skips the dialog.
                if (Intrinsics.areEqual(merchantType != null ? merchantType : "",
                        "MOTORIST")) {
                    // Motorist merchants skip the type choice and go straight to merchant input
                    // with BUYER_TYPE set to true.
                    Intent intent = new Intent(activity2, MerchantInputActivity.class);
                    intent.putExtra("BUYER_TYPE", true);
                    activity2.startActivity(intent);
                } else {
                    // Every other type, including an empty one, chooses a merchant type in the
                    // dialog first.
                    TypeOfMerchantDialog typeOfMerchantDialog = new TypeOfMerchantDialog();
                    FragmentManager supportFragmentManager = activity2.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    typeOfMerchantDialog.show(supportFragmentManager, "TypeOfMerchantDialog");
                }
                break;
            case 3:
                MapPickerActivity activity3 = (MapPickerActivity) target;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                activity3.finish();
                break;
            default:
                // Only the BottomSheetDialogFragment side is used, yet the cast still requires the
                // target to be a ListPickerDialog.
                BottomSheetDialogFragment bottomSheetDialogFragment = (ListPickerDialog) target;
                Intrinsics.checkNotNullParameter(bottomSheetDialogFragment, "this$0");
                bottomSheetDialogFragment.dismiss();
                break;
        }
    }
}
