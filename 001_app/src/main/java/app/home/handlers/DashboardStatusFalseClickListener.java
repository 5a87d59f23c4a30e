/*
 * Passes the three merchant-state flags from the fragment's last loan details to the presenter's
 * showMerchantState on click, with the last argument always false.
 */
package app.home.handlers;

import android.view.View;

import com.teltatix.app.home.dashboard.DashboardFragment;
import com.teltatix.app.network.model.lineofcredit.LastLoanDetailsSaverModel;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardStatusFalseClickListener implements View.OnClickListener {
    public final DashboardFragment fragment;

    public DashboardStatusFalseClickListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DashboardFragment fragment = this.fragment;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The model is fetched when the click happens, not when the listener is built.
        LastLoanDetailsSaverModel model = fragment.lastLoanDetails;
        OrderPresenter orderPresenter = fragment.getPresenter();
        // A fragment without a presenter ignores the click.
        if (orderPresenter != null) {
            orderPresenter.showMerchantState(model.getSupplierIsActive(), model.getHasUserAppliedForTwoStepKyc(), model.isEligibleForKycTier(), Boolean.FALSE);
        }
    }
}
