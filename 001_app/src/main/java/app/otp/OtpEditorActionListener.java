/*
 * Submits the OTP from a keyboard action, but only when the action id is 99 and the fourth OTP
 * field has text.
 */
package app.otp;

import com.teltatix.app.R;
import com.teltatix.app.auth.changenumber.otp.ChangeNumberOtpActivity;
import com.teltatix.app.custom.AwanEditText;

import kotlin.jvm.internal.Intrinsics;
import app.textwatch.EditTextExtKt;

public final class OtpEditorActionListener implements android.widget.TextView.OnEditorActionListener {

    public final ChangeNumberOtpActivity activity;
    public OtpEditorActionListener(final ChangeNumberOtpActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onEditorAction(final android.widget.TextView view,
                                  final int actionId,
                                  final android.view.KeyEvent event) {
        ChangeNumberOtpActivity changeNumberOtpActivity
            = this.activity;
        Intrinsics.checkNotNullParameter(changeNumberOtpActivity, "this$0");
        // Returning false for any other action leaves it unconsumed, so the system's default
        // handling runs.
        if (actionId != 99) {
            return false;
        }
        AwanEditText awanEditText = (AwanEditText) changeNumberOtpActivity.findCachedViewById(R.id.inputOtp4);
        Intrinsics.checkNotNullExpressionValue(awanEditText, "inputOtp4");
        // Only the fourth field is checked. If it is filled but earlier fields are empty, the
        // submit still runs.
        if (EditTextExtKt.textOf(awanEditText).length() <= 0) {
            return false;
        }
        OtpChangePresenter presenter = changeNumberOtpActivity.getPresenter();
        if (presenter != null) {
            presenter.submitOtp();
        }
        // This returns true even when the presenter is null, so the action counts as consumed
        // although nothing was submitted.
        return true;
    }
}
