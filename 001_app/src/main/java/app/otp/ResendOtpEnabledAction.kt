/*
 * Function object that re-enables the resend-OTP button in the change-number activity, recolors
 * its text and hides the resend timer text. Each cast throws if the view has another type.
 */
package app.otp

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.teltatix.app.R
import com.teltatix.app.auth.changenumber.otp.ChangeNumberOtpActivity

class ResendOtpEnabledAction(private val activity: ChangeNumberOtpActivity) : () -> Unit {
    override fun invoke() {
        (activity.findCachedViewById(R.id.textResendOtp) as AppCompatButton).apply {
            isEnabled = true
            setTextColor(ContextCompat.getColor(activity, R.color.at_blue_500))
        }
        (activity.findCachedViewById(R.id.textResendOtpTimer) as TextView).visibility = View.GONE
    }
}
