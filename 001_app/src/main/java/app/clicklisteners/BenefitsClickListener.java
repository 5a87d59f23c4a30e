/*
 * Handles a click in one of two ways chosen by mode: mode 0 logs an analytics event on the
 * PaymentMethodOnlineOrderActivity in target and opens the benefits dialog over it, while any
 * other mode makes the SalesRecordFragment in target select date filter 6.
 */
package app.clicklisteners;

import android.os.Bundle;
import android.view.View;

import com.teltatix.app.home.cart.payment_method.PaymentMethodOnlineOrderActivity;
import com.teltatix.app.home.sales_record.SalesRecordFragment;
import com.teltatix.app.stilib.ui.dialog.kyc.BridaBexBenefitsDialog;

public final class BenefitsClickListener implements View.OnClickListener {
  public final int mode;
  public final Object target;

  public BenefitsClickListener(int mode, Object target) {
    this.mode = mode;
    this.target = target;
  }
  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0: {
        PaymentMethodOnlineOrderActivity activity = (PaymentMethodOnlineOrderActivity) target;
        // A null selection state is logged as false.
        Boolean status = activity.isBridaBexSelected();
        activity.trackEvent("click_button_awan_tempo_aktifkan", "online_order_payment_method",
            status != null ? status.booleanValue() : false);
        BridaBexBenefitsDialog dialog = new BridaBexBenefitsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("IS_SHOWN_FROM", "HOME_SCREEN");
        dialog.setArguments(bundle);
        // The dialog is attached to the activity's fragment manager, tagged with the activity's
        // class name.
        dialog.show(activity.getSupportFragmentManager(), "PaymentMethodOnlineOrderActivity");
        break;
      }
      default: {
        SalesRecordFragment fragment = (SalesRecordFragment) target;
        fragment.selectDateFilter(6);
      }
    }
  }
}
