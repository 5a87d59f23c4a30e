package app.cart.orders;

import android.os.BaseBundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding2.FragmentOrderListBinding;

import com.teltatix.app.home.cart.v3.OrderListFragment;

import q4.j2_2;
import q4.q1_2;

/**
 * Handles swipe-to-refresh on the order list. It calls the adapter's refresh, reports the tab
 * position, then stops the spinner.
 */
public final class OrderListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final OrderListFragment fragment;
    public OrderListRefreshListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        OrderListFragment listFragment = fragment;
        SwipeRefreshLayout swipeRefreshLayout = null;
        q1_2 adapter = listFragment.adapter;
        // The adapter and its receiver are null-checked, so a refresh before setup skips this
        // call.
        if (adapter != null) {
            j2_2 receiver = adapter.b.c.b;
            if (receiver != null) {
                receiver.a();
            }
        }
        OrderListFragment.Callbacks callbacks = listFragment.callbacks;
        if (callbacks != null) {
            BaseBundle arguments = listFragment.getArguments();
            // Passes null when the fragment has no arguments. A missing POSITION key yields 0 from
            // getInt.
            callbacks.onPositionRefresh(arguments == null ? null : Integer.valueOf(arguments.getInt("POSITION")));
        }
        FragmentOrderListBinding fragmentOrderListBinding = listFragment.binding;
        if (fragmentOrderListBinding != null) {
            swipeRefreshLayout = fragmentOrderListBinding.swipeToRefresh;
        }
        if (swipeRefreshLayout == null) {
            return;
        }
        // The spinner is cleared at once, not when new data arrives. Nothing happens once the
        // binding is gone.
        swipeRefreshLayout.setRefreshing(false);
    }
}
