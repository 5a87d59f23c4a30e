/*
 * Handles a click on one of two screens. On the online-order payment screen it opens
 * PopupDeliveryAddressFragment as a dialog seeded with the current merchant address. On the sales
 * record screen it selects date filter 4. Unlike EditPaymentClickListener, it logs no analytics
 * event before opening the dialog.
 */
package app.clicklisteners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.teltatix.app.home.cart.payment_method.PaymentMethodOnlineOrderActivity;
import com.teltatix.app.home.cart.payment_method.delivery_address.PopupDeliveryAddressFragment;
import com.teltatix.app.home.sales_record.SalesRecordFragment;

public final class PopupAddressClickListener implements View.OnClickListener {
    // 0: payment method screen, otherwise the sales record screen
    public final int choice;
    public final Object target;

    public PopupAddressClickListener(int choice, Object target) {
        this.choice = choice;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        // choice 0 casts target to the payment activity; any other value casts it to
        // SalesRecordFragment, and a mismatched target throws ClassCastException.
        switch (choice) {
            case 0 : {
                PaymentMethodOnlineOrderActivity activity = (PaymentMethodOnlineOrderActivity) target;
                String defaultAddress = activity.getMerchantAddress();
                PopupDeliveryAddressFragment fragment = new PopupDeliveryAddressFragment();
                Bundle bundle = new Bundle();
                // A null merchant address goes into the bundle as a null string.
                bundle.putString("defaultAddress", defaultAddress);
                fragment.setArguments(bundle);
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                fragment.show(supportFragmentManager, "PopupDeliveryAddressFragment");
                return;

            }
            default : {
                SalesRecordFragment fragment = (SalesRecordFragment) target;
                fragment.selectDateFilter(4);
                return;

            }
        }
    }
}
