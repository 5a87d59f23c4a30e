package app.clicklisteners;

import android.view.View;

import app.clicklisteners.SalesItemListener;
import app.clicklisteners.SalesItemViewHolder;

/**
 * Reports the tapped row's code and name. The holder's listener is read at click time, so one
 * attached later still receives clicks.
 */
public final class SalesItemsClickListener implements View.OnClickListener {
    public final SalesItemViewHolder owner;
    public final SalesItemSpannable salesItems;

    public SalesItemsClickListener(SalesItemViewHolder viewHolder, SalesItemSpannable salesItemsSpannableData) {
        this.owner = viewHolder;
        this.salesItems = salesItemsSpannableData;
    }

    @Override
    public final void onClick(View view) {
        SalesItemViewHolder viewHolder = this.owner;
        SalesItemSpannable salesItemsSpannableData = this.salesItems;
        SalesItemListener salesItemListener = viewHolder.listener;
        // With no listener attached the click is ignored.
        if (salesItemListener != null) {
            salesItemListener.onSalesItemClick(salesItemsSpannableData.salesCodeText.toString(), salesItemsSpannableData.salesNameText.toString());
        }
    }
}
