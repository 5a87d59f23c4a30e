/*
 * Dispatches a click by action code to one of four screens. Code 0 opens the service center from
 * login, and 1 opens the merchant profile editor. Code 2 calls the intro dialog listener's
 * onSeeLater and closes the dialog, and any other code logs an event and opens the available-promo
 * screen for the current transaction.
 */
package app.login;

import android.content.Intent;
import android.view.View;

import app.image.Navigator;

import com.teltatix.app.auth.changenumber.servicecenter.ServiceCenterActivity;
import com.teltatix.app.auth.login.LoginActivity;
import com.teltatix.app.home.account.AccountFragment;
import com.teltatix.app.home.dashboard.product_intro.AwanTokoIntroNewLookDialog;
import com.teltatix.app.stilib.ui.activity.transaction.edc.confirmation.LoanEdcConfirmationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 2 are explicit. Every other value, including negatives, reaches the loan
     * confirmation branch.
     */
    public final int action;
    public final Object target;

    public ServiceClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        Object target = this.target;

        switch (action) {
            case 0:
                LoginActivity loginActivity = (LoginActivity) target;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.startActivity(new Intent(loginActivity, ServiceCenterActivity.class));
                return;
            case 1:
                AccountFragment accountFragment = (AccountFragment) target;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                accountFragment.openEditMerchantProfile();
                return;
            case 2:
                AwanTokoIntroNewLookDialog introDialog = (AwanTokoIntroNewLookDialog) target;
                Intrinsics.checkNotNullParameter(introDialog, "this$0");
                AwanTokoIntroNewLookDialog.IntroListener introListener = introDialog.listener;
                // The listener may be null. the dialog is dismissed either way, just as in
                // OnboardClickListener.
                if (introListener != null) {
                    introListener.onSeeLater();
                }
                introDialog.dismissAllowingStateLoss();
                return;
            default:
                LoanEdcConfirmationActivity confirmationActivity = (LoanEdcConfirmationActivity) target;
                Intrinsics.checkNotNullParameter(confirmationActivity, "this$0");
                confirmationActivity.trackEvent("Viewed Available Promo", "");
                Navigator.IntentFactory intentFactory = Navigator.Companion.getIntents();
                // trxNumber is read at click time, so the activity's latest value is passed, not
                // the value it had when the listener was built.
                String trxNumber = confirmationActivity.trxNumber;
                // Dereferences the factory, so a null from getIntents fails here with
                // NullPointerException.
                intentFactory.getClass();
                // The activity's result handling must match request code 2020 to receive the promo
                // result. SupportClickListener uses the same code.
                confirmationActivity.startActivityForResult(intentFactory.availablePromoIntent(confirmationActivity, trxNumber), 2020);
                return;
        }
    }
}
