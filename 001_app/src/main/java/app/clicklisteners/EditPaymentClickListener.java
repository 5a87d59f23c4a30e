/*
 * Handles a click on one of two screens. On the online-order payment screen it logs the edit click
 * and opens PopupDeliveryAddressFragment as a dialog, seeded with the current merchant address. On
 * the sales record screen it selects date filter 5. choice 0 picks the payment branch, and any
 * other value casts target to SalesRecordFragment.
 */
package app.clicklisteners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.teltatix.app.home.cart.payment_method.PaymentMethodOnlineOrderActivity;
import com.teltatix.app.home.cart.payment_method.delivery_address.PopupDeliveryAddressFragment;
import com.teltatix.app.home.sales_record.SalesRecordFragment;

import app.orders.OnlineOrderTracker;

public final class EditPaymentClickListener implements View.OnClickListener {
    public final Object target;
    // 0: payment method screen, otherwise the sales record screen
    public final int choice;

    public EditPaymentClickListener(int choice, Object target) {
        this.choice = choice;
        this.target = target;
    }


    @Override
    public final void onClick(View v) {
        switch (choice) {
            case 0 : {
                PaymentMethodOnlineOrderActivity activity = (PaymentMethodOnlineOrderActivity) target;
                activity.getOnlineOrderAnalytics().trackOnlineOrder("clicked_edit_payment_screen", "", "", "");
                String defaultAddress = activity.getMerchantAddress();
                PopupDeliveryAddressFragment fragment = new PopupDeliveryAddressFragment();
                Bundle bundle = new Bundle();
                // A null merchant address goes into the bundle as a null "defaultAddress" string.
                bundle.putString("defaultAddress", defaultAddress);
                fragment.setArguments(bundle);
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                // The tag "PopupDeliveryAddressFragment" names the dialog in the activity's
                // fragment manager, where findFragmentByTag can locate it.
                fragment.show(supportFragmentManager, "PopupDeliveryAddressFragment");
                return;

            }
            default : {
                SalesRecordFragment fragment = (SalesRecordFragment) target;
                fragment.selectDateFilter(5);
                return;
            }
        }
    }
}
