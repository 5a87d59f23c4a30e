/*
 * On click, forwards supplier status, two-step KYC application and KYC-tier eligibility to the
 * presenter's showMerchantState with a false final flag, but only while the fragment is attached
 * to a context.
 */
package app.home.handlers;

import android.view.View;

import com.teltatix.app.home.dashboard.DashboardFragment;
import com.teltatix.app.network.model.lineofcredit.LastLoanDetailsSaverModel;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardStatusNullSafeClickListener implements View.OnClickListener {
    public final DashboardFragment fragment;

    public DashboardStatusNullSafeClickListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DashboardFragment fragment = this.fragment;
        // Fixed to false for every click; this is the value passed as the last argument.
        Boolean scheduleGone = Boolean.FALSE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A detached fragment ignores the click before the loan details or presenter are looked
        // up.
        if (fragment.getContext() != null) {
            LastLoanDetailsSaverModel model = fragment.lastLoanDetails;
            OrderPresenter orderPresenter = fragment.getPresenter();
            if (orderPresenter != null) {
                orderPresenter.showMerchantState(model.getSupplierIsActive(), model.getHasUserAppliedForTwoStepKyc(), model.isEligibleForKycTier(), scheduleGone);
            }
        }
    }
}
