/*
 * Dialog button callback that holds the forgot-password reset activity and navigates from it to
 * the login screen.
 */
package app.ui.entrypoints;

import android.content.DialogInterface;
import android.content.Intent;

import com.teltatix.app.auth.forgot.reset.ForgotPasswordResetActivity;
import com.teltatix.app.auth.login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordResetDialogListener implements DialogInterface.OnClickListener {
    public final ForgotPasswordResetActivity activity;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        ForgotPasswordResetActivity activity = this.activity;
        // The activity must be non-null; a null reference throws before any button is checked.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only the positive button opens login and finishes this activity, which removes the
        // reset screen from the back stack.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        }
    }

    /**
     * Keeps the activity that both starts login and finishes itself.
     */
    public ForgotPasswordResetDialogListener(ForgotPasswordResetActivity forgotPasswordResetActivity) {
        this.activity = forgotPasswordResetActivity;
    }
}
