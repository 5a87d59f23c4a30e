/*
 * Dispatches a click by action code, casting target to the matching screen. Code 0 clears the
 * login form and opens password recovery, and 1 stores that the referral code was seen and opens
 * referral onboarding. Any other code calls the intro dialog listener's onCheckDetails and closes
 * the dialog.
 */
package app.login;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;


import com.teltatix.app.R;
import com.teltatix.app.auth.forgot.ForgotPasswordActivity;
import com.teltatix.app.auth.login.LoginActivity;
import com.teltatix.app.custom.ShowHidePasswordEditText;
import com.teltatix.app.home.account.AccountFragment;
import com.teltatix.app.home.account.referral.onboarding.ReferralCodeOnboardActivity;
import com.teltatix.app.home.dashboard.product_intro.AwanTokoIntroNewLookDialog;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardClickListener implements View.OnClickListener {
    /**
     * 0 and 1 have their own branches. Every other value, negatives included, treats target as the
     * intro dialog.
     */
    public final int action;
    public final Object target;

    public OnboardClickListener(int action, Object target) {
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
                AppCompatEditText appCompatEditText = (AppCompatEditText) loginActivity.findCachedViewById(R.id.inputPhoneNumber);
                Intrinsics.checkNotNullExpressionValue(appCompatEditText, "clearForm$lambda$7");
                // The phone field is emptied and unfocused before the next screen opens, so
                // returning here shows a blank field.
                appCompatEditText.setText("");
                appCompatEditText.clearFocus();
                ShowHidePasswordEditText showHidePasswordEditText = (ShowHidePasswordEditText) loginActivity.findCachedViewById(R.id.inputPassword);
                Intrinsics.checkNotNullExpressionValue(showHidePasswordEditText, "clearForm$lambda$8");
                // The password is cleared the same way. Both lookups need the views to exist in
                // the activity's layout, or the non-null checks throw.
                showHidePasswordEditText.setText("");
                showHidePasswordEditText.clearFocus();
                // The login activity is not finished, so back navigation from recovery returns to
                // it.
                loginActivity.startActivity(new Intent(loginActivity, ForgotPasswordActivity.class));
                return;
            case 1:
                AccountFragment accountFragment = (AccountFragment) target;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                // apply writes to disk asynchronously, but the in-memory preferences hold true at
                // once, so a later read in this process already sees it.
                accountFragment.getPreferences().getSharedPreferences().edit().putBoolean("hasSeenReferralCode", true).apply();
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this branch depends on the click arriving while it is attached.
                FragmentActivity requireActivity = accountFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                accountFragment.startActivity(new Intent(requireActivity, ReferralCodeOnboardActivity.class));
                return;
            default:
                AwanTokoIntroNewLookDialog introDialog = (AwanTokoIntroNewLookDialog) target;
                Intrinsics.checkNotNullParameter(introDialog, "this$0");
                AwanTokoIntroNewLookDialog.IntroListener introListener = introDialog.listener;
                // The listener is optional. the dialog is dismissed whether or not it is set.
                if (introListener != null) {
                    introListener.onCheckDetails();
                }
                introDialog.dismissAllowingStateLoss();
                return;
        }
    }
}
