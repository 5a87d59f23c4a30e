/*
 * Click listener for two screens, and actionKind picks which. Kind 0 works on
 * ChangeNumberOtpActivity: it disables and greys the resend button, shows the timer text and
 * starts a ResendCodeTimer with ResendOtpEnabledAction. It then re-sends the stored change-number
 * request, with OtpChangeCallback taking the reply. Any other kind works on
 * RepaymentDetailActivity: it reads the typed phone number, formats it through the activity and
 * asks the presenter to request an SMS. The activity is cast by kind, so a wrong pairing throws
 * ClassCastException on the click.
 */
package app.otp;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.teltatix.app.R;
import com.teltatix.app.auth.changenumber.otp.ChangeNumberOtpActivity;
import com.teltatix.app.network.model.request.ChangeNumberRequest;
import com.teltatix.app.stilib.ui.activity.repayment.details.RepaymentDetailActivity;

import app.lambdas.ResendCodeTimer;
import app.paymentmethod.RepaymentSmsPresenter;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class OtpActionClickListener implements android.view.View.OnClickListener {
    public final int actionKind;
    public final AppCompatActivity activity;

    public OtpActionClickListener(final AppCompatActivity activity,final int kind) {
        this.actionKind = kind;
        this.activity = activity;
    }
    @Override
    public void onClick(final View view) {
        switch (actionKind) {
            case 0: {
                ChangeNumberOtpActivity
                    changeNumberOtpActivity = (ChangeNumberOtpActivity) activity;
                Intrinsics.checkNotNullParameter(changeNumberOtpActivity, "this$0");
                ((AppCompatButton) changeNumberOtpActivity.findCachedViewById(R.id.textResendOtp)).setEnabled(false);
                ((AppCompatButton) changeNumberOtpActivity.findCachedViewById(R.id.textResendOtp)).setTextColor(ContextCompat.getColor(changeNumberOtpActivity, R.color.dark_300));
                ((TextView) changeNumberOtpActivity.findCachedViewById(R.id.textResendOtpTimer)).setVisibility(View.VISIBLE);
                // The same timer view that was just made visible is handed to the timer.
                TextView timerResend
                    = (TextView) changeNumberOtpActivity.findCachedViewById(R.id.textResendOtpTimer);
                Intrinsics.checkNotNullExpressionValue(timerResend, "textResendOtpTimer");
                // The button is disabled before the timer starts, so a second tap during the
                // countdown cannot start another timer or send another request.
                ResendCodeTimer resendCodeTimer = new ResendCodeTimer(timerResend, new ResendOtpEnabledAction(changeNumberOtpActivity));
                resendCodeTimer.start();
                OtpChangePresenter presenter = changeNumberOtpActivity.getPresenter();
                // With no presenter the UI still changes and the timer still runs, but the request
                // for a new OTP is never sent.
                if (presenter != null) {
                    // The request stored on the activity is sent again unchanged.
                    ChangeNumberRequest data = changeNumberOtpActivity.changeNumberRequest;
                    if (data != null) {
                        // Loading is shown before the change request is sent again for a new OTP.
                        presenter.getView().showLoading();
                        presenter.getRepository().changePhoneNumber(data, new OtpChangeCallback(presenter));
                    } else {
                        // A missing request throws UninitializedPropertyAccessException naming
                        // "data". By then the button is already disabled and the timer is already
                        // running.
                        Intrinsics.throwUninitializedPropertyAccessException("data");
                        // This line is never reached; it only tells the compiler that the path
                        // ends.
                        throw null;
                    }
                }
                return;
            }
            default: {
            RepaymentDetailActivity
                repaymentDetailActivity = (RepaymentDetailActivity) activity;
                Intrinsics.checkNotNullParameter(repaymentDetailActivity, "this$0");
                // The raw text goes through formatPhoneNumber, and an empty field is still passed
                // on to the presenter.
                String phoneNumber = ((EditText) repaymentDetailActivity.findViewById(R.id.phoneNumberEditText)).getText().toString();
                RepaymentSmsPresenter presenter
                    = repaymentDetailActivity.getPresenter();
                // With no presenter the click does nothing.
                if (presenter != null) {
                    presenter.requestSms(repaymentDetailActivity.formatPhoneNumber(phoneNumber));
                }
            }
        }
    }
}
