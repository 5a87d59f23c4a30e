/*
 * Dialog button listener shared by two screens, and actionKind picks which. With kind 0, the
 * positive button clears the four OTP input fields of ChangeNumberOtpActivity. With any other
 * kind, the positive button finishes HomeActivity. The activity is cast to the screen that matches
 * the kind, so a wrong pairing throws ClassCastException when a button is pressed.
 */
package app.otp;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.teltatix.app.R;
import com.teltatix.app.auth.changenumber.otp.ChangeNumberOtpActivity;
import com.teltatix.app.custom.AwanEditText;
import com.teltatix.app.home.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * 0 selects the OTP screen branch, and every other value selects the HomeActivity branch.
     */
    public final int actionKind;
    public final AppCompatActivity activity;

    public ConfirmDialogClickListener(final AppCompatActivity activity,final int kind) {
        this.actionKind = kind;
        this.activity = activity;
    }
    @Override
    public void onClick(final DialogInterface di,final int which) {
        switch (actionKind) {
            case 0: {
                ChangeNumberOtpActivity
                    changeNumberOtpActivity = (ChangeNumberOtpActivity) this.activity;
                Intrinsics.checkNotNullParameter(changeNumberOtpActivity, "this$0");
                // Any other button leaves the OTP fields as
                // they are.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // The fields are cleared from the fourth digit back to the first. Each
                    // checkNotNullExpressionValue fails fast if that field id is not found in the
                    // screen.
                    AwanEditText otpDigit4 = (AwanEditText) changeNumberOtpActivity.findCachedViewById(R.id.inputOtp4);
                    Intrinsics.checkNotNullExpressionValue(otpDigit4, "inputOtp4");
                    otpDigit4.setText("");
                    AwanEditText otpDigit3 = (AwanEditText) changeNumberOtpActivity.findCachedViewById(R.id.inputOtp3);
                    Intrinsics.checkNotNullExpressionValue(otpDigit3, "inputOtp3");
                    otpDigit3.setText("");
                    AwanEditText otpDigit2 = (AwanEditText) changeNumberOtpActivity.findCachedViewById(R.id.inputOtp2);
                    Intrinsics.checkNotNullExpressionValue(otpDigit2, "inputOtp2");
                    otpDigit2.setText("");
                    AwanEditText otpDigit1 = (AwanEditText) changeNumberOtpActivity.findCachedViewById(R.id.inputOtp1);
                    Intrinsics.checkNotNullExpressionValue(otpDigit1, "inputOtp1");
                    otpDigit1.setText("");
                    // The user is left with four empty fields and must type the code again.
                    return;
                }
                // Without this return, control would fall through into the default branch and cast
                // the OTP screen to HomeActivity.
                return;
            }
            default: {
            HomeActivity
                homeActivity = (HomeActivity) this.activity;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // Only the positive button finishes HomeActivity. Other buttons do nothing
                // here.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    homeActivity.finish();
                }
            }
        }
    }
}
