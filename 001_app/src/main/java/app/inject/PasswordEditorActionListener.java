/*
 * When the confirm password field fires action 99, the listener compares that field's text with
 * the password field. On a match it clicks the save button, so saving runs through the save
 * button's own click handler. It returns true only in that case, which marks the action as
 * consumed; otherwise it returns false and the default editor handling goes on.
 */
package app.inject;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.teltatix.app.R;
import com.teltatix.app.auth.profile.password.MerchantProfilePasswordActivity;
import com.google.android.material.textfield.TextInputEditText;

import app.textwatch.EditTextExtKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Listener for editor at {@link R.id#et_confirm_password}.
 */
public final class PasswordEditorActionListener implements TextView.OnEditorActionListener {
    public final MerchantProfilePasswordActivity activity;

    public PasswordEditorActionListener(MerchantProfilePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        TextInputEditText passwordEditText;
        TextInputEditText confirmPasswordEditText;
        String confirmPassword;
        AppCompatButton btnSave;
        boolean isMatch;
        MerchantProfilePasswordActivity activity;

        activity = this.activity;

        // 99 is the app's own IME action id, not a standard EditorInfo one
        if (actionId == 99) {
            confirmPasswordEditText = (TextInputEditText) activity.findCachedViewById(R.id.et_confirm_password);
            // Throws if the field is missing from the activity's layout.
            Intrinsics.checkNotNullExpressionValue(confirmPasswordEditText, "et_confirm_password");
            confirmPassword = EditTextExtKt.textOf(confirmPasswordEditText);
            passwordEditText = (TextInputEditText) activity.findCachedViewById(R.id.et_password);
            Intrinsics.checkNotNullExpressionValue(passwordEditText, "et_password");
            // The comparison is exact and case-sensitive. Two empty fields count as a match, so
            // they also trigger the save click.
            isMatch = Intrinsics.areEqual(confirmPassword, EditTextExtKt.textOf(passwordEditText));

            if (isMatch) {
                btnSave = (AppCompatButton) activity.findCachedViewById(R.id.btn_save);
                // If btn_save is missing from the layout, the lookup returns null and performClick
                // throws NullPointerException.
                btnSave.performClick();

                return true;
            }
        }

        // Reached for other action ids or for passwords that differ, so the save button is not
        // clicked.
        return false;
    }
}
