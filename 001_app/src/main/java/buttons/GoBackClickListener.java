package buttons;

import android.view.View;

import com.teltatix.app.home.loan.bridabex.repayment.method.PopUpLoanRepaymentPending;

/**
 * The pending-repayment pop-up's "go back" button: case 1 closes it keeping the earlier payment.
 */
public final class GoBackClickListener implements View.OnClickListener {
    public final PopUpLoanRepaymentPending dialog;
    public final int which;

    public GoBackClickListener(PopUpLoanRepaymentPending dialog, int which) {
        this.dialog = dialog;
        this.which = which;
    }

    @Override
    public final void onClick(View view) {
        if (which == 1) {
            dialog.dismissWithPending();
        }
    }
}
