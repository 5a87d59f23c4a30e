/*
 * Dispatches a click by action code. Code 0 logs a help event and shows the customer support
 * bottom sheet on the login screen. Code 1 logs a tap on the account screen and launches either
 * onboarding or the terms screen through the fragment's result launchers. Code 2 closes the
 * supplier picker, and any other code opens the available-promo screen for the current
 * transaction.
 */
package app.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.image.Navigator;

import com.teltatix.app.auth.login.LoginActivity;
import com.teltatix.app.home.account.AccountFragment;
import com.teltatix.app.home.customersupport.CustomerSupportBottomDialog;
import com.teltatix.app.home.customersupport.EmptyCallback;
import com.teltatix.app.home.dashboard.select_supplier.SelectSupplierActivity;
import com.teltatix.app.stilib.ui.activity.transaction.edc.confirmation.LoanEdcConfirmationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SupportClickListener implements View.OnClickListener {
    /**
     * 0 to 2 are explicit. Any other value treats target as LoanEdcConfirmationActivity.
     */
    public final int action;
    public final Object target;

    public SupportClickListener(int action, Object target) {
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
                loginActivity.trackLoginEvent("Click Layanan Bantuan Login", "");
                // EmptyCallback is passed as the support dialog's callback, and a new dialog
                // instance is shown under its tag on each click.
                DialogFragment supportDialog = CustomerSupportBottomDialog.Factory.newInstance(EmptyCallback.INSTANCE);
                FragmentManager supportFragmentManager = loginActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                supportDialog.show(supportFragmentManager, "CustomerSupportBottomDialog");
                return;
            case 1:
                AccountFragment accountFragment = (AccountFragment) target;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                accountFragment.trackEvent("click_EP_account", "profile_tab");
                // getContext is null when the fragment is detached. In that case the tracking
                // event is still sent but nothing is launched.
                Context context = accountFragment.getContext();
                if (context != null) {
                    // A user who accepted the terms goes to onboarding, as the homepage EP click
                    // does; others (or a null launcher) get the terms screen at KYC step 2.
                    if (accountFragment.getPreferences().isTermsAccepted()) {
                        ActivityResultLauncher<Intent> launcher = accountFragment.disbursedResultLauncher;
                        if (launcher != null) {
                            Navigator.IntentFactory intentFactory = Navigator.Companion.getIntents();
                            intentFactory.getClass();
                            launcher.launch(intentFactory.onBoardIntent(context));
                            return;
                        }
                    }
                    // The alternate launcher may also be null, and then the click does nothing
                    // beyond the tracking event.
                    ActivityResultLauncher<Intent> altLauncher = accountFragment.disbursedResultLauncherAlt;
                    if (altLauncher != null) {
                        altLauncher.launch(Navigator.Companion.getIntents().tempoCloudIntent(context, 2));
                    }
                }
                return;
            case 2:
                SelectSupplierActivity supplierActivity = (SelectSupplierActivity) target;
                Intrinsics.checkNotNullParameter(supplierActivity, "this$0");
                // Closing the activity returns to the screen that started it, and no result is set
                // here.
                supplierActivity.finish();
                return;
            default:
                LoanEdcConfirmationActivity confirmationActivity = (LoanEdcConfirmationActivity) target;
                Intrinsics.checkNotNullParameter(confirmationActivity, "this$0");
                Navigator.IntentFactory intentFactory = Navigator.Companion.getIntents();
                String trxNumber = confirmationActivity.trxNumber;
                intentFactory.getClass();
                // Uses the same request code 2020 as the promo branch of ServiceClickListener but
                // sends no tracking event, so the activity handles results from either click
                // alike.
                confirmationActivity.startActivityForResult(intentFactory.availablePromoIntent(confirmationActivity, trxNumber), 2020);
                return;
        }
    }
}
