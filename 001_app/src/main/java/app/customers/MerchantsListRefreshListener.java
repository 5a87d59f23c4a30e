/*
 * Swipe-to-refresh handler for the merchants list. It asks the activity's presenter to reload
 * customers, then clears the refresh spinner right away instead of waiting for the load to finish.
 */
package app.customers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teltatix.app.R;
import com.teltatix.app.home.merchant_sales.merchants_list.MerchantsListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MerchantsListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MerchantsListActivity activity;

    public MerchantsListRefreshListener(MerchantsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        MerchantsListActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        CustomerListPresenter presenter = activity.getPresenter();
        // With no presenter nothing reloads, but the spinner is still turned off.
        if (presenter != null) {
            presenter.loadCustomers();
        }
        ((SwipeRefreshLayout)activity.findViewById(R.id.swipe_to_refresh_layout)).setRefreshing(false);
    }
}
