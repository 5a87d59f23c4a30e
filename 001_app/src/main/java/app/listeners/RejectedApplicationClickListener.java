/*
 * A click listener that dispatches on caseIndex: 0 expects a DialogRejectedApplication, 1 an
 * AddToCartV2Activity, 2 an AddManualMerchantItemActivity, and any other value a
 * ScheduleTransactionActivity. The cast happens only inside the branch, so a mismatch fails at
 * click time. Case 0 closes the dialog together with its whole task. Case 1 logs an event and
 * moves to supplier selection. Case 2 adds an empty item row. The default marks "pick another
 * date" as chosen, logs an event and opens the date picker.
 */
package app.listeners;

import android.graphics.Color;

import androidx.appcompat.widget.AppCompatButton;

import com.teltatix.app.R;
import com.teltatix.app.auth.profile.dialog.openapp.DialogRejectedApplication;
import com.teltatix.app.home.cart.ordering.add_to_cart.AddToCartV2Activity;
import com.teltatix.app.home.merchant_sales.ordering.add_manual_item.AddManualMerchantItemActivity;
import com.teltatix.app.stilib.ui.activity.transaction.schedule.ScheduleTransactionActivity;

import app.orders.OnlineOrderTracker;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import navigation.SelectSupplierIntentKt;

public final class RejectedApplicationClickListener implements android.view.View.OnClickListener {
    private final int caseIndex;
    private final Object target;

    public RejectedApplicationClickListener(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (caseIndex) {
            case 0:
            {
                final DialogRejectedApplication dialogRejectedApplication = (DialogRejectedApplication) target;
                dialogRejectedApplication.dismiss();
                // After the dialog is dismissed, finishAndRemoveTask ends the hosting activity and
                // removes its task from the recents list, not just the dialog.
                dialogRejectedApplication.requireActivity().finishAndRemoveTask();
                break;
            }
            case 1:
            {
                final AddToCartV2Activity addToCartV2Activity
                        = (AddToCartV2Activity) target;
                ((OnlineOrderTracker) addToCartV2Activity.getOnlineOrderAnalytics()).trackOnlineOrder("clicked_change_supplier", "", "", "");

                // Navigation happens when the order id is null or anything but -1. With null, 0 is
                // passed; with 42, 42 is passed; with -1, nothing happens beyond the tracking call
                // above.
                if(addToCartV2Activity.getOrderId() == null || addToCartV2Activity.getOrderId() != -1){
                    int orderId = 0;
                    if(addToCartV2Activity.getOrderId() != null)
                        orderId = addToCartV2Activity.getOrderId();
                    // The last argument is true only when the eligibility flag is Boolean.TRUE;
                    // both null and false give false.
                    addToCartV2Activity.startActivity(
                            SelectSupplierIntentKt.navigateIntent(addToCartV2Activity,
                                    addToCartV2Activity.getDraftOrderList(), orderId,
                                    Intrinsics.areEqual(addToCartV2Activity.getEligibleForImmediateDisbursed(), Boolean.TRUE))
                    );
                    // The cart screen finishes after the new activity is started, so Back does not
                    // return to it.
                    addToCartV2Activity.finish();
                }
                break;
            }
            case 2:
            {
                final AddManualMerchantItemActivity addManualMerchantItemActivity
                        = (AddManualMerchantItemActivity) target;
                addManualMerchantItemActivity.addEmptyItemRow();
                break;
            }
            default:
                {
                // The filled style and white text go to pick-another-date, and the outline style
                // and blueAlt text go to pick-tomorrow. This is the reverse of the styling that
                // ScheduleDateClickListener's default branch applies.
                final ScheduleTransactionActivity scheduleTransactionActivity
                        = (ScheduleTransactionActivity) target;

                ((AppCompatButton) scheduleTransactionActivity.findCachedView(R.id.button_pick_another_date)).setBackground(ContextCompat.getDrawable(scheduleTransactionActivity, R.drawable.selector_main_color_button));
                ((AppCompatButton) scheduleTransactionActivity.findCachedView(R.id.button_pick_tomorrow)).setBackground(ContextCompat.getDrawable(scheduleTransactionActivity, R.drawable.selector_main_line_button));
                ((AppCompatButton) scheduleTransactionActivity.findCachedView(R.id.button_pick_another_date)).setTextColor(Color.WHITE);
                ((AppCompatButton) scheduleTransactionActivity.findCachedView(R.id.button_pick_tomorrow)).setTextColor(scheduleTransactionActivity.getResources().getColor(R.color.blueAlt));
                scheduleTransactionActivity.getEventTracker().trackAction("click_masukkanTanggalBelanja_field",  "Chose Shopping Date");

                scheduleTransactionActivity.showSchedulePicker();
                break;
            }
        }
    }
}
