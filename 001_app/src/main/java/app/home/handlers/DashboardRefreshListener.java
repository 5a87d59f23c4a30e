/*
 * Reruns the dashboard fragment's onResume when the user pulls to refresh, so a refresh repeats
 * whatever onResume loads.
 */
package app.home.handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teltatix.app.home.dashboard.DashboardFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Object target;

    public DashboardRefreshListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onRefresh() {
        // The target is held as Object and cast here, so anything other than a DashboardFragment
        // throws ClassCastException on refresh.
        DashboardFragment fragment = (DashboardFragment) this.target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.onResume();
    }
}
