/*
 * Click handler for one order row that sends the order id, plus a flag for supplier-made
 * AWAN_TEMPO orders, to the owning adapter's callback.
 */
package app.cart.orders;

import android.view.View;

import com.teltatix.app.network.model.Order;

import kotlin.jvm.internal.Intrinsics;

import com.teltatix.app.enums.ScheduleType;

public final class OrderClickListener implements View.OnClickListener {
    public final Order order;
    public final OrderListAdapter owner;
    public OrderClickListener(Order order, OrderListAdapter orderListAdapter) {
        this.order = order;
        this.owner = orderListAdapter;
    }

    @Override
    public final void onClick(View v) {
        Order order = this.order;
        OrderListAdapter adapter = owner;
        Number orderId = order.getOrderId();
        // An order with no id cannot be reported, so the click is ignored.
        if (orderId == null) {
            return;
        }
        long orderIdValue = orderId.longValue();
        // The flag is true only if createdBy equals "SUPPLIER" and the schedule type is
        // AWAN_TEMPO. A SUPPLIER order on another schedule gives false.
        adapter.getCallback().invoke(orderIdValue, Intrinsics.areEqual(order.getCreatedBy(), "SUPPLIER") && order.getScheduleType() == ScheduleType.AWAN_TEMPO);
    }
}
