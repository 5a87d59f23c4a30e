/*
 * Submits the forgot-password phone number from the keyboard action. Only actionId 99 is handled.
 * For it, non-empty text from inputPhoneNumber is passed to the presenter's requestOtp, and the
 * event is reported as consumed.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.teltatix.app.R;
import com.teltatix.app.auth.forgot.ForgotPasswordActivity;

import kotlin.jvm.internal.Intrinsics;
import app.textwatch.EditTextExtKt;

public final class PhoneNumberEditorActionListener implements TextView.OnEditorActionListener {
    public final ForgotPasswordActivity activity;
    public PhoneNumberEditorActionListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }
    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        ForgotPasswordActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        boolean handled = false;

        // action id 99 submits the phone number
        if (actionId != 99) {
            // Returning false leaves other actions to the framework's default handling.
            return handled;
        }

        AppCompatEditText inputPhoneNumber = (AppCompatEditText) activity.findCachedViewById(R.id.inputPhoneNumber);
        Intrinsics.checkNotNullExpressionValue(inputPhoneNumber, "inputPhoneNumber");
        boolean hasText;
        // Empty text is not submitted and returns false, e.g. the action on a blank field falls
        // through to default handling.
        if(EditTextExtKt.textOf(inputPhoneNumber).length() > 0) {
            hasText = true;
        } else {
            hasText = false;
        }

        if (hasText) {
            ForgotPasswordPresenter presenter = activity.getPresenter();
            if (presenter != null) {
                // Looked up and read again; the text is the same as in the length check above.
                AppCompatEditText inputPhoneNumber2 = (AppCompatEditText) activity.findCachedViewById(R.id.inputPhoneNumber);
                Intrinsics.checkNotNullExpressionValue(inputPhoneNumber2, "inputPhoneNumber");
                presenter.requestOtp(EditTextExtKt.textOf(inputPhoneNumber2));
            }
            // True even when the presenter is null, so the action is consumed although no request
            // is sent.
            return true;
        }

       return false;
    }
}
