/*
 * Forwards a tap on a sales row to the view holder's SalesItemListener, passing the row's sales
 * code and name.
 */
package app.clicklisteners;

import android.view.View;

import app.clicklisteners.SalesCodeAdapter.SalesItemListener;
import app.clicklisteners.SalesCodeAdapter.SalesItemViewHolder;

public final class SalesItemsClickListener implements View.OnClickListener {
    public final SalesItemViewHolder owner;
    public final SalesItemsSpannable salesItems;

    public SalesItemsClickListener(SalesItemViewHolder viewHolder, SalesItemsSpannable salesItemsSpannableData) {
        this.owner = viewHolder;
        this.salesItems = salesItemsSpannableData;
    }

    @Override
    public final void onClick(View view) {
        SalesItemViewHolder viewHolder = this.owner;
        SalesItemsSpannable salesItemsSpannableData = this.salesItems;
        SalesItemListener salesItemListener = viewHolder.getListener();
        // The listener is read at click time, so a holder without one ignores the tap.
        if (salesItemListener != null) {
            // Both values go through toString, so the listener receives Strings whatever type the
            // getters return.
            salesItemListener.onSalesItemClick(salesItemsSpannableData.getSalesCode().toString(), salesItemsSpannableData.getSalesName().toString());
        }
    }
}
