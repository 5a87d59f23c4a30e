/*
 * Routes a click to one of three screen actions by its action code: 0 logs a register event and
 * shows an alert on the login screen, 1 opens the merchant profile editor from the account screen,
 * and any other code shows BiayaAdminInfoDialog on the loan confirmation screen.
 */
package app.login;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.teltatix.app.auth.login.LoginActivity;
import com.teltatix.app.home.account.AccountFragment;
import com.teltatix.app.stilib.ui.activity.transaction.edc.confirmation.LoanEdcConfirmationActivity;
import com.teltatix.app.stilib.ui.activity.transaction.loanconformation.BiayaAdminInfoDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves several screens. The action value picks both the branch and the type that
 * target is cast to, so a mismatched pair throws ClassCastException.
 */
public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Codes 0 and 1 have their own branches, and every other value,
     * negatives included, falls to the default branch.
     */
    public final int action;
    /**
     * Held as Object and cast only inside onClick, so a wrong type shows up on the first click,
     * not at construction. A null target passes the cast and is then rejected by
     * checkNotNullParameter.
     */
    public final Object target;

    public ActivityClickListener(int action, Object target) {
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
                // The event is logged on every click, before the dialog is built.
                loginActivity.trackLoginEvent("Viewed Register Phone Number", "");
                // Both actions wrap the same LoginActivity, and showAlertDialog decides when each
                // one runs.
                loginActivity.showAlertDialog(new CheckLocationServicesAction(loginActivity), new OpenRegisterAction(loginActivity));
                return;
            case 1:
                AccountFragment accountFragment = (AccountFragment) target;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                accountFragment.openEditMerchantProfile();
                return;
            default:
                LoanEdcConfirmationActivity confirmationActivity = (LoanEdcConfirmationActivity) target;
                Intrinsics.checkNotNullParameter(confirmationActivity, "this$0");
                BiayaAdminInfoDialog biayaAdminInfoDialog = new BiayaAdminInfoDialog();
                FragmentManager supportFragmentManager = confirmationActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                // A fresh dialog is created on each click and added to the activity's support
                // fragment manager under the tag BiayaAdminInfoDialog.
                biayaAdminInfoDialog.show(supportFragmentManager, "BiayaAdminInfoDialog");
                return;
        }
    }
}
