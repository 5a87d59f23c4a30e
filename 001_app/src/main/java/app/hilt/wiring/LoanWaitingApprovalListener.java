/*
 * Holds its target as a plain Object and casts it on each refresh, then starts the intent built by
 * the activity's NavigationIntentFactory.
 */
package app.hilt.wiring;

import android.content.Intent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teltatix.app.stilib.ui.activity.transaction.approval.LoanWaitingApprovalActivity;
import kotlin.jvm.internal.Intrinsics;

import app.navigation.NavigationIntentFactory;

/**
 * Pull-to-refresh on the loan waiting-approval screen: it leaves for the home screen.
 */
public final class LoanWaitingApprovalListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Object target;

    public LoanWaitingApprovalListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onRefresh() {
        // The target must be a LoanWaitingApprovalActivity, or this cast throws
        // ClassCastException.
        LoanWaitingApprovalActivity activity = (LoanWaitingApprovalActivity) this.target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        NavigationIntentFactory helper = activity.getHelper();
        if (helper != null) {
            Intent homeIntent = helper.createHomeIntent(activity);
            activity.startActivity(homeIntent);
            return;
        }
        // Reached when getHelper returns null: the refresh throws instead of navigating.
        Intrinsics.throwUninitializedPropertyAccessException("appRoute");
        throw null;
    }
}
