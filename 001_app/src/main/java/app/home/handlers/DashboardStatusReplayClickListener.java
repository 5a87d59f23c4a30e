/*
 * Replays merchant state on click: it reads the current loan-detail flags from the fragment and
 * hands them, plus the status captured at construction, to the presenter's showMerchantState.
 */
package app.home.handlers;

import android.view.View;

import com.teltatix.app.home.dashboard.DashboardFragment;
import com.teltatix.app.network.model.lineofcredit.LastLoanDetailsSaverModel;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardStatusReplayClickListener implements View.OnClickListener {
    public final DashboardFragment fragment;
    /**
     * Captured once and reused on every click; null is passed through as is.
     */
    public final Boolean status;

    public DashboardStatusReplayClickListener(DashboardFragment fragment, Boolean status) {
        this.fragment = fragment;
        this.status = status;
    }

    @Override
    public final void onClick(View view) {
        DashboardFragment fragment = this.fragment;
        Boolean status = this.status;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Loan details are read at each click, so only the status argument is frozen.
        LastLoanDetailsSaverModel model = fragment.lastLoanDetails;
        OrderPresenter orderPresenter = fragment.getPresenter();
        // If the fragment has no presenter yet, the click has no effect.
        if (orderPresenter != null) {
            orderPresenter.showMerchantState(model.getSupplierIsActive(), model.getHasUserAppliedForTwoStepKyc(), model.isEligibleForKycTier(), status);
        }
    }
}
