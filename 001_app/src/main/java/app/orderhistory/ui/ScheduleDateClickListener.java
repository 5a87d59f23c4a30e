/*
 * Click handler for an order-history row that carries a schedule date. It forwards that date,
 * together with the item's order id, status, supplier name, schedule type and supplier id, to the
 * view holder's OrderSelectionListener. It applies the same null replacement as
 * OrderItemClickListener, which passes "-" where this class passes the date.
 */
package app.orderhistory.ui;

import android.view.View;

import com.teltatix.app.network.model.response.cart.OrderHistoryResponse;

public final class ScheduleDateClickListener implements View.OnClickListener {
    public final OrderHistoryAdapter.OrderHistoryViewHolder holder;
    /**
     * Captured when the listener is built; a null date is sent as "".
     */
    public final String scheduleDate;
    public final OrderHistoryResponse.Data.DataItem item;

    public ScheduleDateClickListener(OrderHistoryAdapter.OrderHistoryViewHolder orderHistoryViewHolder, String scheduleDate, OrderHistoryResponse.Data.DataItem dataItem) {
        this.holder = orderHistoryViewHolder;
        this.scheduleDate = scheduleDate;
        this.item = dataItem;
    }

    // Missing values fall back to an empty string or order id 0.
    @Override
    public final void onClick(View view) {
        OrderHistoryAdapter.OrderSelectionListener listener = this.holder.getListener();
        String date = this.scheduleDate;
        String dateText = date == null ? "" : date;
        Integer orderId = this.item.getOrderId();
        int id = orderId != null ? orderId.intValue() : 0;
        String statusString = this.item.getStatusString();
        String status = statusString == null ? "" : statusString;
        String supplierName = this.item.getSupplierName();
        String supplier = supplierName == null ? "" : supplierName;
        String scheduleType = this.item.getScheduleType();
        String type = scheduleType == null ? "" : scheduleType;
        String supplierId = this.item.getSupplierId();
        // Argument order matters: the date comes first, then the id, status, supplier name,
        // schedule type and supplier id.
        listener.onOrderSelected(dateText, id, status, supplier, type, supplierId == null ? "" : supplierId);
    }
}
