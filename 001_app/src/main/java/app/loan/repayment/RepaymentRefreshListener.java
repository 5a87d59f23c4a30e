/*
 * Swipe-to-refresh handler for the active-loans fragment. It asks the presenter to reload active
 * loans and then hides the refresh indicator.
 */
package app.loan.repayment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teltatix.app.R;
import com.teltatix.app.stilib.ui.fragment.repayment.active.LoanBridaBexFragment;

public final class RepaymentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final LoanBridaBexFragment fragment;

    public RepaymentRefreshListener(LoanBridaBexFragment loanBridaBexFragment) {
        this.fragment = loanBridaBexFragment;
    }

    @Override
    public final void onRefresh() {
        LoanBridaBexFragment loanBridaBexFragment = this.fragment;
        LoanRepaymentPresenter loanRepaymentPresenter = loanBridaBexFragment.getPresenter();
        if (loanRepaymentPresenter != null) {
            loanRepaymentPresenter.loadActiveLoans();
        }
        ((SwipeRefreshLayout)loanBridaBexFragment.requireView().findViewById(R.id.swipeRefreshLoan)).setRefreshing(false);
    }
}
