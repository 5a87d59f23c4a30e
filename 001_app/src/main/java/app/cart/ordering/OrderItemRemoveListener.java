/*
 * Click listener that passes its captured OrderItem to the OrderItemAdapter's result listener, the
 * same call OrderItemDeleteListener makes.
 */
package app.cart.ordering;

import android.view.View;

import com.teltatix.app.network.model.OrderItem;

import kotlin.jvm.internal.Intrinsics;

public final class OrderItemRemoveListener implements View.OnClickListener {
    public final /* synthetic */ OrderItemAdapter adapter;
    public final /* synthetic */ OrderItem orderItem;

    public /* synthetic */ OrderItemRemoveListener(OrderItemAdapter orderItemAdapter, OrderItem orderItem) {
        this.adapter = orderItemAdapter;
        this.orderItem = orderItem;
    }

    @Override
    public final void onClick(View view) {
        OrderItemAdapter orderItemAdapter = this.adapter;
        OrderItem orderItem = this.orderItem;
        Intrinsics.checkNotNullParameter(orderItemAdapter, "this$0");
        // The adapter's listener is read on each click, not when this listener is built, so the
        // listener set at click time receives the item.
        orderItemAdapter.getListener().onResult(orderItem);
    }
}
