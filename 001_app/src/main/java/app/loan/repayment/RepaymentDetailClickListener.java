/*
 * Click handler on the active-loans fragment that opens the repayment detail screen, passing the
 * total amount from the response metadata, and then records a tracking event.
 */
package app.loan.repayment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.teltatix.app.stilib.data.model.response.MultipleLoansRepaymentResponse;
import com.teltatix.app.stilib.ui.activity.repayment.details.RepaymentDetailActivity;
import com.teltatix.app.stilib.ui.fragment.repayment.active.LoanBridaBexFragment;

public final class RepaymentDetailClickListener implements View.OnClickListener {
    public final LoanBridaBexFragment fragment;
    public final MultipleLoansRepaymentResponse.MetaData metaData;

    public RepaymentDetailClickListener(LoanBridaBexFragment loanBridaBexFragment, MultipleLoansRepaymentResponse.MetaData metaData) {
        this.fragment = loanBridaBexFragment;
        this.metaData = metaData;
    }

    @Override
    public final void onClick(View view) {
        LoanBridaBexFragment loanBridaBexFragment = this.fragment;
        MultipleLoansRepaymentResponse.MetaData metaData = this.metaData;
        // Missing metadata gives a null amount, and that null is still put as the repayment_amount
        // extra, so the receiving screen must cope with its absence.
        Double totalAmount = metaData != null ? metaData.getTotalAmount() : null;
        FragmentActivity activity = loanBridaBexFragment.getActivity();
        // A fragment with no activity skips navigation, but the event below is still tracked.
        if (activity != null) {
            Intent intent = new Intent(activity, RepaymentDetailActivity.class);
            intent.putExtra("repayment_amount", totalAmount);
            loanBridaBexFragment.startActivity(intent);
        }
        loanBridaBexFragment.trackEvent("Viewed Repayment", "");
    }
}
