/*
 * Dialog button handler for ChangeNumberOtpActivity that, on the positive button, sends the user
 * to LoginActivity and closes the OTP screen.
 */
package app.otp;

import android.content.Intent;

import com.teltatix.app.auth.changenumber.otp.ChangeNumberOtpActivity;
import com.teltatix.app.auth.login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeNumberExitDialogListener implements android.content.DialogInterface.OnClickListener {
    public final ChangeNumberOtpActivity activity;
    public ChangeNumberExitDialogListener(final ChangeNumberOtpActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(final android.content.DialogInterface dialog, final int which) {
        ChangeNumberOtpActivity changeNumberOtpActivity
            = this.activity;
        // This fails fast if the listener was built with a null activity.
        Intrinsics.checkNotNullParameter(changeNumberOtpActivity, "this$0");
        // On the positive button, LoginActivity is started before this screen finishes. Any
        // other button keeps the screen open.
        if (which == android.content.DialogInterface.BUTTON_POSITIVE) {
            Intent intent = new Intent(changeNumberOtpActivity, LoginActivity.class);
            changeNumberOtpActivity.startActivity(intent);
            // finish runs after startActivity, so the OTP screen is removed only once the login
            // screen has been launched. Without it, Back from login would return to the OTP
            // screen.
            changeNumberOtpActivity.finish();
        }
    }
}
