/*
 * Shows the dashboard fragment's KYC dialog on every click, without looking at the loan details or
 * eligibility.
 */
package app.home.handlers;

import android.view.View;

import com.teltatix.app.home.dashboard.DashboardFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardNoKycClickListener implements View.OnClickListener {
    public final DashboardFragment fragment;

    public DashboardNoKycClickListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DashboardFragment fragment = this.fragment;
        // Throws if the listener was created with a null fragment.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.showKycDialog();
    }
}
