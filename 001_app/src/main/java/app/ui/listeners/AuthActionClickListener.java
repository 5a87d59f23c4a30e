/*
 * Routes three clicks by kind to navigation: starting the change-number onboarding screen from the
 * forgot-password activity, opening the disclaimer page in WebActivity from the account fragment,
 * or closing the loan confirmation activity. Any kind other than 0 or 1 takes the closing branch.
 * A target of a different type than its branch expects throws ClassCastException.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.teltatix.app.R;
import com.teltatix.app.auth.changenumber.onboarding.OnBoardingChangeNumberActivity;
import com.teltatix.app.auth.forgot.ForgotPasswordActivity;
import com.teltatix.app.home.account.AccountFragment;
import com.teltatix.app.stilib.ui.activity.transaction.edc.confirmation.LoanEdcConfirmationActivity;
import com.teltatix.app.web.WebActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AuthActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public AuthActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment;
        Activity confirmationActivity;
        switch(this.kind) {
            case 0:
                Activity forgotActivity = (ForgotPasswordActivity)this.target;
                Intrinsics.checkNotNullParameter(forgotActivity, "this$0");
                // No extras are added, so the onboarding screen starts with no data from this
                // activity.
                Intent changeNumberIntent = new Intent(forgotActivity, OnBoardingChangeNumberActivity.class);
                forgotActivity.startActivity(changeNumberIntent);
                break;
            case 1:
                fragment = (AccountFragment)this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireContext throws IllegalStateException if the fragment is detached, so the
                // click must happen while the fragment is attached.
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                String url = fragment.getString(R.string.url_disclaimer);
                Intrinsics.checkNotNullExpressionValue(url, "getString(R.string.url_disclaimer)");
                String title = fragment.getString(R.string.disclaimer);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.disclaimer)");
                Intent webIntent = new Intent(context, WebActivity.class);
                // WebActivity gets the address under webUrl and the heading under pageTitle; both
                // come from string resources and follow the app's locale.
                webIntent.putExtra("webUrl", url);
                webIntent.putExtra("pageTitle", title);
                fragment.startActivity(webIntent);
                break;
            default:
                confirmationActivity = (LoanEdcConfirmationActivity)this.target;
                Intrinsics.checkNotNullParameter(confirmationActivity, "this$0");
                // Closes the screen; this branch sets no result first.
                confirmationActivity.finish();
        }
    }
}
