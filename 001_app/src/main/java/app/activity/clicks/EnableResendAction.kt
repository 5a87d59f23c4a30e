package app.activity.clicks

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.teltatix.app.R
import com.teltatix.app.digitalsignature.DigitalSignatureActivity

/**
 * Runs when the resend countdown ends: resend is enabled again and the countdown hidden.
 */
class EnableResendAction(private val activity: DigitalSignatureActivity) : () -> Unit {
    override fun invoke() {
        activity.findCachedView<AppCompatButton>(R.id.textResendOtp).apply {
            isEnabled = true
            setTextColor(ContextCompat.getColor(activity, R.color.at_blue_500))
        }
        activity.findCachedView<TextView>(R.id.textResendOtpTimer).visibility = View.GONE
    }
}
