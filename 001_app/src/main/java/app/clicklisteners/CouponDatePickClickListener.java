/*
 * Opens a picker chosen by mode. In mode 0 it gathers the payment choice, estimated total, coupon
 * lists and order id from the PaymentMethodOnlineOrderActivity in target, packs them into
 * arguments and shows a CouponBottomSheet. In any other mode it shows a Material date range picker
 * preset to the SalesRecordFragment's current range. A DialogClickListener sits on the cancel
 * button, and the confirm button is routed through PickerSelectionAdapter and
 * DateRangeSelectedCallback back to the fragment.
 */
package app.clicklisteners;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import com.teltatix.app.R;
import com.teltatix.app.home.cart.payment_method.PaymentMethodOnlineOrderActivity;
import com.teltatix.app.home.cart.payment_method.coupon.CouponBottomSheet;
import com.teltatix.app.home.sales_record.SalesRecordFragment;
import com.google.android.material.datepicker.MaterialDatePicker;

import java.util.ArrayList;
import java.util.List;

import app.salesrecord.ui.DateRangeSelectedCallback;
import app.salesrecord.ui.DialogClickListener;
import app.salesrecord.ui.PickerSelectionAdapter;

public final class CouponDatePickClickListener implements View.OnClickListener {
  public final int mode;
  public final Object target;

  public CouponDatePickClickListener(int mode, Object target) {
    this.mode = mode;
    this.target = target;
  }
  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0: {
        PaymentMethodOnlineOrderActivity activity = (PaymentMethodOnlineOrderActivity) target;
        // Payment is "BRIDABEX" only while that radio is checked; in any other state "CASH" is
        // sent.
        String paymentId = ((RadioButton) activity.findViewById(R.id.bridabex_radio)).isChecked() ? "BRIDABEX" : "CASH";
        double estimatedAmount = activity.getTotalEstimate();
        List coupons = activity.getCoupons();
        List returnCoupons = activity.getReturnCoupons();
        List selectedCoupons = activity.getSelectedCoupons();
        List selectedReturnCoupons = activity.getSelectedReturnCoupons();
        Integer orderIdValue = activity.getOrderId();
        // A missing order id is sent as 0.
        int orderId = orderIdValue != null ? orderIdValue.intValue() : 0;
        Bundle bundle = new Bundle();
        bundle.putDouble("estimated_amount", estimatedAmount);
        // Each list is copied into a new ArrayList because putParcelableArrayList takes an
        // ArrayList, and the elements must be Parcelable for the Bundle to hold them.
        bundle.putParcelableArrayList("coupons", new ArrayList(coupons));
        bundle.putParcelableArrayList("return_coupons", new ArrayList(returnCoupons));
        bundle.putParcelableArrayList("selected_coupons", new ArrayList(selectedCoupons));
        bundle.putParcelableArrayList("selected_return_coupons", new ArrayList(selectedReturnCoupons));
        bundle.putInt("orderId", orderId);
        bundle.putString("paymentId", paymentId);
        CouponBottomSheet sheet = new CouponBottomSheet();
        sheet.setArguments(bundle);
        sheet.show(activity.getSupportFragmentManager(), null);
        break;
      }
      default: {
        SalesRecordFragment fragment = (SalesRecordFragment) target;
        MaterialDatePicker.Builder<androidx.core.util.Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
        builder.setTheme(R.style.ThemeMaterialCalendar);
        long startTime = fragment.getStartDate().getTime();
        // Both ends are shifted by the same offset from SalesRecordFragment.Companion; for
        // example, a start of 1,000,000 ms with an offset of 25,200,000 ms is preselected as
        // 26,200,000 ms.
        Long start = SalesRecordFragment.Companion.getTimeZoneOffset() + startTime;
        long endTime = fragment.getEndDate().getTime();
        Long end = SalesRecordFragment.Companion.getTimeZoneOffset() + endTime;
        // preselect the currently shown range
        builder.setSelection(new androidx.core.util.Pair<>(start, end));
        MaterialDatePicker picker = builder.build();
        // Mode 0 of DialogClickListener is given the picker itself and serves as the cancel
        // button's handler.
        DialogClickListener clickListener = new DialogClickListener(0, picker);
        picker.addOnNegativeButtonClickListener(clickListener);
        DateRangeSelectedCallback callback = new DateRangeSelectedCallback(fragment);
        PickerSelectionAdapter adapter = new PickerSelectionAdapter(callback);
        picker.addOnPositiveButtonClickListener(adapter);
        // The picker lives in the fragment's child fragment manager, tagged with its own toString
        // value.
        picker.show(fragment.getChildFragmentManager(), picker.toString());
      }
    }
  }
}
