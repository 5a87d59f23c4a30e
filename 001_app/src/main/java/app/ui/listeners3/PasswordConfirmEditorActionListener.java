/*
 * Starts registration from the confirm-password field's editor action once both password fields
 * pass checks, using the same messaging-token fetch and PasswordMatchCallback as
 * CompositeClickListener's action 0.
 */
package app.ui.listeners3;

import android.view.KeyEvent;
import android.widget.TextView;

import com.teltatix.app.R;
import com.teltatix.app.auth.register.user.RegisterUserActivity;
import com.teltatix.app.custom.ShowHidePasswordEditText;

import app.clicklisteners.Helpers;
import app.textwatch.EditTextExtKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Password Confirm Editor Action listener
 */
public final class PasswordConfirmEditorActionListener implements TextView.OnEditorActionListener {
    public final RegisterUserActivity activity;

    public PasswordConfirmEditorActionListener(RegisterUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only action id 99 is handled; any other id returns false so the default editor handling
        // still runs.
        if (actionId == 99) {
            ShowHidePasswordEditText password = (ShowHidePasswordEditText) activity.findCachedViewById(R.id.inputPassword);
            Intrinsics.checkNotNullExpressionValue(password, "inputPassword");
            // Passwords shorter than 8 characters fall through to false, so a 7-character entry
            // never reaches the match check.
            if (EditTextExtKt.textOf(password).length() >= 8) {
                ShowHidePasswordEditText confirmPassword = (ShowHidePasswordEditText) activity.findCachedViewById(R.id.inputConfirmPassword);
                Intrinsics.checkNotNullExpressionValue(confirmPassword, "inputConfirmPassword");
                String regPassNow = EditTextExtKt.textOf(confirmPassword);
                ShowHidePasswordEditText passNow = (ShowHidePasswordEditText) activity.findCachedViewById(R.id.inputPassword);
                Intrinsics.checkNotNullExpressionValue(passNow, "inputPassword");
                // The comparison is null-safe and case-sensitive: "Abc12345" against "abc12345" is
                // unequal, so nothing starts and false is returned.
                if (Intrinsics.areEqual(regPassNow, EditTextExtKt.textOf(passNow))) {
                    PasswordMatchCallback passwordMatchCallback = new PasswordMatchCallback(activity);
                    Helpers.fetchMessagingToken(new RegisterOptionBinding(activity), passwordMatchCallback);
                    // Returning true marks the action consumed so the default editor handling is
                    // skipped.
                    return true;
                }
            }
        }
        return false;
    }
}
