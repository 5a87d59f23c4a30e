/*
 * Turns a click on any view it is attached to into a click on the activity's buyer-type frame, so
 * that frame's own click handler runs.
 */
package app.salesrecord;

import android.view.View;
import android.widget.FrameLayout;

import com.teltatix.app.R;
import com.teltatix.app.home.merchant_sales.sales_record.SalesRecordActivity;

public final class BuyerTypeClickListener implements View.OnClickListener {
    public final SalesRecordActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The frame is looked up on each click, so a layout without fl_select_buyer_type makes
        // performClick throw a NullPointerException.
        SalesRecordActivity activity = this.activity;
        ((FrameLayout) activity.findViewById(R.id.fl_select_buyer_type)).performClick();
    }

    public BuyerTypeClickListener(SalesRecordActivity salesRecordActivity) {
        this.activity = salesRecordActivity;
    }
}
