/*
 * Click handler for an order-history row. At click time it reads the captured DataItem and
 * forwards its fields to the view holder's OrderSelectionListener. Null fields are replaced so
 * every value passed is non-null: strings become "" and a missing order id becomes 0.
 */
package app.orderhistory.ui;

import android.view.View;

import com.teltatix.app.network.model.response.cart.OrderHistoryResponse;

public final class OrderItemClickListener implements View.OnClickListener {
    public final OrderHistoryAdapter.OrderHistoryViewHolder holder;
    public final OrderHistoryResponse.Data.DataItem item;

    public OrderItemClickListener(OrderHistoryAdapter.OrderHistoryViewHolder orderHistoryViewHolder, OrderHistoryResponse.Data.DataItem dataItem) {
        this.holder = orderHistoryViewHolder;
        this.item = dataItem;
    }

    // Orders opened here have no schedule date, so "-" is passed in its place.
    @Override
    public final void onClick(View view) {
        OrderHistoryAdapter.OrderSelectionListener listener = this.holder.getListener();
        Integer orderId = this.item.getOrderId();
        // Example: an item with order id null, status null and supplier "X" is reported with id 0,
        // status "" and supplier "X".
        int id = orderId != null ? orderId.intValue() : 0;
        String statusString = this.item.getStatusString();
        String status = statusString == null ? "" : statusString;
        String supplierName = this.item.getSupplierName();
        String supplier = supplierName == null ? "" : supplierName;
        String scheduleType = this.item.getScheduleType();
        String type = scheduleType == null ? "" : scheduleType;
        String supplierId = this.item.getSupplierId();
        listener.onOrderSelected("-", id, status, supplier, type, supplierId == null ? "" : supplierId);
    }
}
