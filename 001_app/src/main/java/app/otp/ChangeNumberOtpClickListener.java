/*
 * Click listener that submits the entered OTP through the presenter of ChangeNumberOtpActivity.
 */
package app.otp;

import android.view.View;

import com.teltatix.app.auth.changenumber.otp.ChangeNumberOtpActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeNumberOtpClickListener implements android.view.View.OnClickListener {
    public final ChangeNumberOtpActivity activity;

    public ChangeNumberOtpClickListener(final ChangeNumberOtpActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(final View view) {
        ChangeNumberOtpActivity changeNumberOtpActivity
            = this.activity;
        Intrinsics.checkNotNullParameter(changeNumberOtpActivity, "this$0");
        OtpChangePresenter presenter = changeNumberOtpActivity.getPresenter();
        // A null presenter makes the click do nothing, with no error and no feedback to the user.
        if (presenter != null) {
            presenter.submitOtp();
        }
    }
}
