package paymentmethod

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatTextView
import com.teltatix.app.R
import com.teltatix.app.home.loan.bridabex.repayment.method.PaymentMethodActivity

/** Base of the payment form's watchers: each change re-checks that the form is filled. */
abstract class PaymentFormWatcher(protected val activity: PaymentMethodActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        onChanged(s?.toString().orEmpty())
        activity.findViewById<android.view.View>(R.id.confirmation_button).isEnabled = PaymentMethodActivity.isFormFilled(activity)
    }

    abstract fun onChanged(text: String)
}

/** The account the member transferred from. */
class AccountNameTextWatcher(activity: PaymentMethodActivity) : PaymentFormWatcher(activity) {
    override fun onChanged(text: String) {
        activity.preferences.accountNumber = text
    }
}

/** The amount the member transferred. */
class AmountTextWatcher(activity: PaymentMethodActivity) : PaymentFormWatcher(activity) {
    override fun onChanged(text: String) {
        activity.preferences.repaymentAmountAccount = text
    }
}

/** The transfer date (set by the date picker). */
class DateTextWatcher(activity: PaymentMethodActivity) : PaymentFormWatcher(activity) {
    override fun onChanged(text: String) = Unit
}

/** Counts down to the payment's expiry as HH:mm:ss. */
class ExpiryCountdownTimer(millisLeft: Long, private val activity: PaymentMethodActivity) :
    CountDownTimer(millisLeft.coerceAtLeast(0L), 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        val seconds = millisUntilFinished / 1000
        activity.findViewById<AppCompatTextView>(R.id.tv_countdown)?.text =
            String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
    }

    override fun onFinish() {
        activity.findViewById<AppCompatTextView>(R.id.tv_countdown)?.text = "00:00:00"
    }
}
