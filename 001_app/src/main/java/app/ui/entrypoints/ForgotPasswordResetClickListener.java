/*
 * Click handler that picks one of two flows by int code. Code 0 submits a password reset through
 * the reset activity's presenter, using the mobile number from the launching intent and the typed
 * password. Any other code opens the customer support bottom sheet from the account fragment,
 * guarded by the fragment's pendingFlag, which is set once the sheet is shown.
 */
package app.ui.entrypoints;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentManager;

import app.home.account.ResetNewFlagAction;

import com.teltatix.app.R;
import com.teltatix.app.auth.forgot.reset.ForgotPasswordResetActivity;
import com.teltatix.app.custom.ShowHidePasswordEditText;
import com.teltatix.app.home.account.AccountFragment;
import com.teltatix.app.home.customersupport.CustomerSupportBottomDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordResetClickListener implements View.OnClickListener {
    /**
     * 0 selects the reset path and any other value the account path; target must be of the
     * matching class.
     */
    public final int type;
    public final Object target;

    public ForgotPasswordResetClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ForgotPasswordResetActivity activity = (ForgotPasswordResetActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ResetPasswordPresenter resetPasswordPresenter = activity.getPresenter();
                // With no presenter the click does nothing.
                if (resetPasswordPresenter != null) {
                    String mobileNumber = activity.getIntent().getStringExtra("mobileNumber");
                    // The mobileNumber extra is required; a missing extra throws
                    // NullPointerException here.
                    Intrinsics.checkNotNull(mobileNumber);
                    AppCompatEditText inputPassword = (ShowHidePasswordEditText) activity.findCachedViewById(R.id.inputPassword);
                    Intrinsics.checkNotNullExpressionValue(inputPassword, "inputPassword");
                    // Sends the password text as typed.
                    resetPasswordPresenter.resetPassword(mobileNumber, inputPassword.getText().toString());
                    return;
                }
                return;
            default:
                AccountFragment fragment = (AccountFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // While pendingFlag is true a click does nothing, so repeated taps do not stack
                // sheets.
                if (!fragment.pendingFlag) {
                    ResetNewFlagAction resetNewFlagAction = new ResetNewFlagAction(fragment);
                    CustomerSupportBottomDialog customerSupportBottomDialog = new CustomerSupportBottomDialog();
                    // The source code and the dismiss action are set before show, so the sheet has
                    // them from the start.
                    customerSupportBottomDialog.source = 2;
                    customerSupportBottomDialog.onDismissListener = resetNewFlagAction;
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    customerSupportBottomDialog.show(childFragmentManager, "CustomerSupportBottomDialog");
                    // The flag is set only after the sheet is shown; the ResetNewFlagAction built
                    // from the fragment is the sheet's dismiss listener.
                    fragment.pendingFlag = true;
                    return;
                }
                return;
        }
    }
}
