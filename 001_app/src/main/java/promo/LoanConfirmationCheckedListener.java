/*
 * Re-checks the loan confirmation form whenever a compound button changes, enabling the confirm
 * button only when isFormValid accepts the current input.
 */
package promo;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatButton;

import com.teltatix.app.R;
import com.teltatix.app.stilib.ui.activity.transaction.loanconformation.LoanConfirmationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoanConfirmationCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final LoanConfirmationActivity activity;

    public LoanConfirmationCheckedListener(LoanConfirmationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        LoanConfirmationActivity activity = this.activity;
        // The new checked state is not used directly; isFormValid is asked again with the
        // activity's isBankInputVisible, so the button reflects the whole form.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((AppCompatButton) activity.findViewById(R.id.button_loan_confirmation)).setEnabled(activity.isFormValid(activity.isBankInputVisible));
    }
}
