/*
 * Handles one of two unrelated clicks, picked by choice: on the online-order payment screen it
 * switches the fulfilment section to delivery, and on the sales record screen it selects a date
 * filter. For delivery it logs the click, enables the delivery block and disables the pickup
 * block, and restyles both. It then shows the address editing views, checks the delivery radio and
 * copies the store address into the merchant address. Finally it shows either the address prompt
 * or the chosen-address card. A target of the wrong type for choice makes the cast throw
 * ClassCastException.
 */
package app.clicklisteners;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltatix.app.R;
import com.teltatix.app.home.cart.payment_method.PaymentMethodOnlineOrderActivity;
import com.teltatix.app.home.sales_record.SalesRecordFragment;

import app.orders.OnlineOrderTracker;

public final class DeliveryOrSalesRecordClickListener implements View.OnClickListener {
    // 0: payment method screen, otherwise the sales record screen
    public final int choice;
    public final Object target;

    public DeliveryOrSalesRecordClickListener(int choice, Object target) {
        this.choice = choice;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (choice) {
            case 0 : {
                PaymentMethodOnlineOrderActivity activity = (PaymentMethodOnlineOrderActivity) this.target;
                activity.getOnlineOrderAnalytics().trackOnlineOrder("clicked_sent_radio", "", "", "");
                LinearLayout ll_chose_delivery = (LinearLayout) activity.findViewById(R.id.ll_chose_delivery);
                activity.setLayoutChildrenEnabled(ll_chose_delivery, true);
                LinearLayout ll_chose_pickup = (LinearLayout) activity.findViewById(R.id.ll_chose_pickup);
                activity.setLayoutChildrenEnabled(ll_chose_pickup, false);
                ((LinearLayout) activity.findViewById(R.id.ll_chose_delivery)).setBackgroundResource(R.drawable.shape_online_order_payment_method_enabled);
                ((LinearLayout) activity.findViewById(R.id.ll_chose_pickup)).setBackgroundResource(R.drawable.shape_online_order_payment_method_disabled);
                LinearLayout ll_edit_address = (LinearLayout) activity.findViewById(R.id.ll_edit_address);
                ll_edit_address.setVisibility(View.VISIBLE);
                AppCompatTextView tv_delivery_address_info = (AppCompatTextView) activity.findViewById(R.id.tv_delivery_address_info);
                tv_delivery_address_info.setVisibility(View.VISIBLE);
                ((RadioButton) activity.findViewById(R.id.rb_pickup)).setChecked(false);
                ((RadioButton) activity.findViewById(R.id.rb_delivery)).setChecked(true);
                // The merchant address is taken from getStoreAddress here, and the visibility
                // checks below read it back through getMerchantAddress.
                activity.setMerchantAddress(activity.getStoreAddress());
                FrameLayout fl_enter_your_address = (FrameLayout) activity.findViewById(R.id.fl_enter_your_address);
                String enteredAddress = activity.getMerchantAddress();
                // The prompt and the chosen-address card use opposite tests, so exactly one of
                // them is shown. A null, empty or whitespace-only address such as "  " shows the
                // prompt and hides the card, while a non-blank one such as "A1" does the reverse.
                fl_enter_your_address.setVisibility(enteredAddress == null || kotlin.text.StringsKt.isBlank(enteredAddress) ? View.VISIBLE : View.GONE);
                ConstraintLayout cl_chosen_merchant_delivery_address = (ConstraintLayout) activity.findViewById(R.id.cl_chosen_merchant_delivery_address);
                String chosenAddress = activity.getMerchantAddress();
                // 8 is the value of View.GONE.
                cl_chosen_merchant_delivery_address.setVisibility(chosenAddress != null && !kotlin.text.StringsKt.isBlank(chosenAddress) ? View.VISIBLE : 8);
                ((AppCompatTextView) activity.findViewById(R.id.tv_store_address)).setText(activity.getMerchantAddress());
                // Called after the radio, address and visibility updates so that the submit button
                // sees the new delivery state.
                activity.updateSubmitButton();
                return;

            }
            default : {
                SalesRecordFragment fragment = (SalesRecordFragment) this.target;
                fragment.selectDateFilter(3);
                return;
            }
        }
    }
}
