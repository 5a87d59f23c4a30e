/*
 * Editor-action handler that submits a new password from the keyboard. For action id 99 it needs a
 * non-empty id number, a password the validator accepts and a matching confirmation. It then sends
 * the mobile number from the intent and the password through the presenter. It returns true only
 * when all of these checks pass; otherwise it returns false.
 */
package app.ui.entrypoints;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.teltatix.app.R;
import com.teltatix.app.auth.forgot.reset.ForgotPasswordResetActivity;
import com.teltatix.app.custom.ShowHidePasswordEditText;

import kotlin.jvm.internal.Intrinsics;

import validation.PasswordValidator;

public final class ForgotPasswordResetEditorListener implements TextView.OnEditorActionListener {
    public final ForgotPasswordResetActivity activity;

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean hasIdNumber;
        ForgotPasswordResetActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        boolean handled = false;
        // Any other action id returns false at once.
        if (actionId == 99) {
            AppCompatEditText inputIdNumber = (AppCompatEditText) activity.findCachedViewById(R.id.inputIdNumber);
            Intrinsics.checkNotNullExpressionValue(inputIdNumber, "inputIdNumber");
            // hasIdNumber is true only for a non-empty id number; a blank field skips the
            // password checks entirely.
            if (inputIdNumber.getText().toString().length() > 0) {
                hasIdNumber = true;
            } else {
                hasIdNumber = false;
            }
            if (hasIdNumber) {
                PasswordValidator passwordValidator = activity.getPasswordValidator();
                AppCompatEditText inputPassword = (ShowHidePasswordEditText) activity.findCachedViewById(R.id.inputPassword);
                Intrinsics.checkNotNullExpressionValue(inputPassword, "inputPassword");
                // Validity is checked before matching, so an invalid password is rejected even
                // when both fields agree.
                if (passwordValidator.isValid(inputPassword.getText().toString())) {
                    AppCompatEditText inputPassword2 = (ShowHidePasswordEditText) activity.findCachedViewById(R.id.inputPassword);
                    Intrinsics.checkNotNullExpressionValue(inputPassword2, "inputPassword");
                    String password = inputPassword2.getText().toString();
                    AppCompatEditText inputConfirmPassword = (ShowHidePasswordEditText) activity.findCachedViewById(R.id.inputConfirmPassword);
                    Intrinsics.checkNotNullExpressionValue(inputConfirmPassword, "inputConfirmPassword");
                    String confirmPassword = inputConfirmPassword.getText().toString();
                    // Example: with the id number filled, a valid password and a different
                    // confirmation, the method returns false and nothing is sent.
                    if (passwordValidator.passwordsMatch(password, confirmPassword)) {
                        // handled becomes true once the checks pass, even if there is no presenter
                        // and nothing is sent.
                        handled = true;
                        ResetPasswordPresenter resetPasswordPresenter = activity.getPresenter();
                        if (resetPasswordPresenter != null) {
                            String mobileNumber = activity.getIntent().getStringExtra("mobileNumber");
                            // A missing mobileNumber extra throws here rather than sending a null
                            // number.
                            Intrinsics.checkNotNull(mobileNumber);
                            AppCompatEditText inputPassword3 = (ShowHidePasswordEditText) activity.findCachedViewById(R.id.inputPassword);
                            Intrinsics.checkNotNullExpressionValue(inputPassword3, "inputPassword");
                            // The password is read again from the field for the request.
                            resetPasswordPresenter.resetPassword(mobileNumber, inputPassword3.getText().toString());
                        }
                    }
                }
            }
        }
        // true tells the text view that this handler consumed the action.
        return handled;
    }

    public ForgotPasswordResetEditorListener(ForgotPasswordResetActivity forgotPasswordResetActivity) {
        this.activity = forgotPasswordResetActivity;
    }
}
