/*
 * Handles the keyboard action on the login form. For action id 99, with both the phone number and
 * the password filled in, it calls Helpers.fetchMessagingToken with ShowErrorAction and
 * LoginCredentialsCallback as its two callbacks.
 */
package app.login;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.teltatix.app.R;
import com.teltatix.app.auth.login.LoginActivity;
import com.teltatix.app.custom.ShowHidePasswordEditText;

import app.clicklisteners.Helpers;
import app.textwatch.EditTextExtKt;

import kotlin.jvm.internal.Intrinsics;

public final class LoginEditorActionListener implements TextView.OnEditorActionListener {
    public final LoginActivity activity;

    public LoginEditorActionListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        LoginActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Any other action id returns false, so the action is not consumed and the framework
        // applies its default handling.
        if (actionId != 99) {
            return false;
        }
        AppCompatEditText inputPhoneNumber = (AppCompatEditText) activity.findCachedViewById(R.id.inputPhoneNumber);
        Intrinsics.checkNotNullExpressionValue(inputPhoneNumber, "inputPhoneNumber");
        // Both fields must be non-empty. For example, a filled phone number with a blank password
        // returns false and no token request starts.
        if (EditTextExtKt.textOf(inputPhoneNumber).length() > 0) {
            ShowHidePasswordEditText inputPassword = (ShowHidePasswordEditText) activity.findCachedViewById(R.id.inputPassword);
            Intrinsics.checkNotNullExpressionValue(inputPassword, "inputPassword");
            if (EditTextExtKt.textOf(inputPassword).length() > 0) {
                Helpers.fetchMessagingToken(new ShowErrorAction(activity), new LoginCredentialsCallback(activity));
                // true marks the editor action as consumed.
                return true;
            }
        }
        return false;
    }
}
