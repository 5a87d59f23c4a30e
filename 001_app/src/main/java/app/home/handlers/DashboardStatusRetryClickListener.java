/*
 * Retries showing merchant state on click, using the supplier, two-step KYC and KYC-tier flags
 * from the fragment's loan details and the status given at construction as the last argument.
 */
package app.home.handlers;

import android.view.View;

import com.teltatix.app.home.dashboard.DashboardFragment;
import com.teltatix.app.network.model.lineofcredit.LastLoanDetailsSaverModel;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardStatusRetryClickListener implements View.OnClickListener {
    public final DashboardFragment fragment;
    /**
     * Fixed per listener and may be null; it is forwarded as the fourth argument without any
     * check.
     */
    public final Boolean status;

    public DashboardStatusRetryClickListener(DashboardFragment fragment, Boolean status) {
        this.fragment = fragment;
        this.status = status;
    }

    @Override
    public final void onClick(View view) {
        DashboardFragment fragment = this.fragment;
        Boolean status = this.status;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Fetched on every click, so each retry sees the fragment's latest loan details.
        LastLoanDetailsSaverModel model = fragment.lastLoanDetails;
        OrderPresenter orderPresenter = fragment.getPresenter();
        // Nothing happens when the presenter is absent.
        if (orderPresenter != null) {
            orderPresenter.showMerchantState(model.getSupplierIsActive(), model.getHasUserAppliedForTwoStepKyc(), model.isEligibleForKycTier(), status);
        }
    }
}
