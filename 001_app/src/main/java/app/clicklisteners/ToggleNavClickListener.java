/*
 * Runs one of three actions chosen by mode. Mode 0 expands or collapses the sales code list of the
 * PaymentMethodOnlineOrderActivity in target. Mode 1 starts SalesRecordActivity from the
 * SalesRecordFragment in target. Any other mode reports confirmation from the
 * SubmissionProgressFragment in target to its listener.
 */
package app.clicklisteners;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.teltatix.app.home.cart.payment_method.PaymentMethodOnlineOrderActivity;
import com.teltatix.app.home.merchant_sales.sales_record.SalesRecordActivity;
import com.teltatix.app.home.sales_record.SalesRecordFragment;
import com.teltatix.app.stilib.ui.fragment.kyc.minimum.SubmissionProgressFragment;

import app.kyc.navigation.KycSubmissionListener;

public final class ToggleNavClickListener implements View.OnClickListener {
  public final int mode;
  /**
   * target must match the type that the current mode casts it to, or the click throws
   * ClassCastException.
   */
  public final Object target;

  public ToggleNavClickListener(int mode, Object target) {
    this.mode = mode;
    this.target = target;
  }
  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0: {
        PaymentMethodOnlineOrderActivity activity = (PaymentMethodOnlineOrderActivity) target;
        // salesCodeExpanded is read at click time, so each click follows the current state.
        if (activity.getSalesCodeExpanded()) {
          activity.collapseSalesCodes();
        } else {
          activity.expandSalesCodes();
        }
        break;
      }
      case 1: {
        Fragment fragment = (SalesRecordFragment) target;
        FragmentActivity activity = fragment.requireActivity();
        Intent intent = new Intent(activity, SalesRecordActivity.class);
        // MERCHANT_DATA is set to null on purpose, and the Parcelable cast selects that putExtra
        // overload.
        intent.putExtra("MERCHANT_DATA", (Parcelable) null);
        // CLEAR_TOP removes any activities above an existing SalesRecordActivity in its task
        // instead of stacking another copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fragment.startActivity(intent);
        break;
      }
      default: {
        SubmissionProgressFragment fragment = (SubmissionProgressFragment) target;
        KycSubmissionListener listener = fragment.getListener();
        // Without a listener the click does nothing.
        if (listener != null) {
          // Back to payment: the host closes with RESULT_OK, so the checkout reloads the loan details.
          listener.onConfirmed();
        }
      }
    }
  }
}
