/*
 * Resets the referral field when its text is cleared and always re-evaluates the next button.
 */
package app.injection

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.teltatix.app.R
import com.teltatix.app.auth.profile.data.MerchantProfileDataActivity

class ReferralInputEmptyHandler(private val activity: MerchantProfileDataActivity) : (String) -> Unit {
    override fun invoke(text: String) {
        // Only empty text resets the field to the grey border and hides both the check mark and
        // the error text. Non-empty text keeps whatever marks the last validation left, and those
        // are updated only when a new answer arrives.
        if (text.isEmpty()) {
            activity.run {
                findViewById<EditText>(R.id.edtKodeReferral).background = ContextCompat.getDrawable(this, R.drawable.shape_rounded_edit_grey_white_inside)

                findViewById<ImageView>(R.id.ivCheck).visibility = View.GONE

                findViewById<TextView>(R.id.tvReferralCode).visibility = View.GONE
            }
        }
        // This runs for every text, empty or not, so clearing an optional code can enable the
        // button again.
        activity.run { findViewById<AppCompatButton>(R.id.btn_next).isEnabled = isFormValid() }
    }
}
