package paymentmethod;

import android.view.View;

import com.teltatix.app.home.loan.bridabex.repayment.method.PopUpLoanRepaymentPending;

/** The pending-repayment pop-up's "continue" button: closes it and goes on with a new payment. */
public final class NextClickListener implements View.OnClickListener {
    public final PopUpLoanRepaymentPending dialog;

    public NextClickListener(PopUpLoanRepaymentPending dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismissWithDone();
    }
}
