/*
 * Swipe-to-refresh handler for the sales record fragment: it stops the refresh spinner at once and
 * then reapplies the fragment's selected date filter.
 */
package app.salesrecord.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teltatix.app.R;
import com.teltatix.app.home.sales_record.SalesRecordFragment;

public final class SalesRecordRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final SalesRecordFragment fragment;

    public SalesRecordRefreshListener(SalesRecordFragment salesRecordFragment) {
        this.fragment = salesRecordFragment;
    }

    @Override
    public final void onRefresh() {
        // requireView throws IllegalStateException if the fragment has no view at the moment of
        // the refresh.
        SalesRecordFragment salesRecordFragment = this.fragment;
        ((SwipeRefreshLayout) salesRecordFragment.requireView().findViewById(R.id.swipe_to_refresh_layout)).setRefreshing(false);
        // Reload with the currently selected filter, if any.
        int filter = salesRecordFragment.getSelectedFilter();
        // A filter value of 0 skips selectDateFilter, so the gesture only clears the spinner.
        if (filter != 0) {
            salesRecordFragment.selectDateFilter(filter);
        }
    }
}
