/*
 * Handles a click on one of two screens. On the online-order payment screen it switches the
 * fulfilment section to self pickup; on the sales record screen it selects date filter 2. The
 * pickup branch mirrors DeliveryOrSalesRecordClickListener: it enables the pickup block, disables
 * the delivery block, swaps their backgrounds, hides the address editing views and checks the
 * pickup radio.
 */
package app.clicklisteners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;

import com.teltatix.app.R;
import com.teltatix.app.home.cart.payment_method.PaymentMethodOnlineOrderActivity;
import com.teltatix.app.home.sales_record.SalesRecordFragment;

import app.orders.OnlineOrderTracker;

public final class SelfServiceOrSalesRecordClickListener implements View.OnClickListener {
    // 0: payment method screen, otherwise the sales record screen
    public final int choice;
    public final Object target;


    public SelfServiceOrSalesRecordClickListener(int choice, Object target) {
        this.choice = choice;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (choice) {
            case 0 : {
                // choice 0 requires target to be the payment activity; any other value casts it to
                // SalesRecordFragment.
                PaymentMethodOnlineOrderActivity activity = (PaymentMethodOnlineOrderActivity) this.target;
                activity.getOnlineOrderAnalytics().trackOnlineOrder("clicked_self_service_radio", "", "", "");
                LinearLayout ll_chose_pickup = (LinearLayout) activity.findViewById(R.id.ll_chose_pickup);
                activity.setLayoutChildrenEnabled(ll_chose_pickup, true);
                LinearLayout ll_chose_delivery = (LinearLayout) activity.findViewById(R.id.ll_chose_delivery);
                activity.setLayoutChildrenEnabled(ll_chose_delivery, false);
                ((LinearLayout) activity.findViewById(R.id.ll_chose_pickup)).setBackgroundResource(R.drawable.shape_online_order_payment_method_enabled);
                ((LinearLayout) activity.findViewById(R.id.ll_chose_delivery)).setBackgroundResource(R.drawable.shape_online_order_payment_method_disabled);
                LinearLayout ll_edit_address = (LinearLayout) activity.findViewById(R.id.ll_edit_address);
                // GONE rather than INVISIBLE, so the hidden address views take no space.
                ll_edit_address.setVisibility(View.GONE);
                AppCompatTextView tv_delivery_address_info = (AppCompatTextView) activity.findViewById(R.id.tv_delivery_address_info);
                tv_delivery_address_info.setVisibility(View.GONE);
                ((RadioButton) activity.findViewById(R.id.rb_pickup)).setChecked(true);
                ((RadioButton) activity.findViewById(R.id.rb_delivery)).setChecked(false);
                // Pickup has no delivery address, so the merchant address is cleared to null
                // before the submit button is refreshed.
                activity.setMerchantAddress(null);
                // Must come after the address is cleared so that the button reflects the pickup
                // state.
                activity.updateSubmitButton();
                return;

            }
            default : {
                SalesRecordFragment fragment = (SalesRecordFragment) this.target;
                fragment.selectDateFilter(2);
                return;

            }
        }
    }
}
