/*
 * Injects LoanConfirmationActivity's members through its activity component the first time a
 * context becomes available.
 */
package promo;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.stilib.ui.activity.transaction.loanconformation.LoanConfirmationActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class LoanConfirmationInjectionListener implements OnContextAvailableListener {

    public final LoanConfirmationBaseActivity activity;

    public LoanConfirmationInjectionListener(LoanConfirmationBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        LoanConfirmationBaseActivity activity = this.activity;
        if (!activity.injected) {
            // Setting injected first means the block runs once per activity even if injection
            // throws; the component must implement LoanConfirmationInjector and the activity must
            // be a LoanConfirmationActivity, or a cast throws.
            activity.injected = true;
            ((LoanConfirmationInjector) activity.generatedComponent()).injectLoanConfirmation(
                    (LoanConfirmationActivity) UnsafeCasts.unsafeCast(activity));
        }
    }
}
