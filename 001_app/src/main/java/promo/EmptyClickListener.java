package promo;

import android.view.View;

import com.teltatix.app.stilib.ui.activity.transaction.loanconformation.LoanConfirmationActivity;

/**
 * Click handler whose clicks have no effect.
 */
public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int defaultCashbackZero = LoanConfirmationActivity.DEFAULT_CASHBACK_ZERO;
    }
}
