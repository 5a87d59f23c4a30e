/*
 * Handles swipe-to-refresh on the order details screen by showing the refresh spinner and asking
 * the activity to reload the order.
 */
package app.orderdetail;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teltatix.app.R;
import com.teltatix.app.home.order_detail.OrderDetailsActivity;

/**
 * Lambda.
 */
public final class OrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final OrderDetailsActivity activity;

    public OrderRefreshListener(OrderDetailsActivity orderDetailsActivity) {
        this.activity = orderDetailsActivity;
    }

    @Override
    public final void onRefresh() {
        OrderDetailsActivity activity = this.activity;
        ((SwipeRefreshLayout) activity.findViewById(R.id.swipe_to_refresh_layout)).setRefreshing(true);
        // The spinner is switched on before the reload starts, so it is already visible while
        // refreshOrder runs.
        activity.refreshOrder();
    }
}
