/*
 * Marks the referral field as invalid when the validation call fails.
 */
package app.injection

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import app.callbacks.ApiError
import com.teltatix.app.R
import com.teltatix.app.auth.profile.data.MerchantProfileDataActivity

class ReferralInvalidHandler(private val activity: MerchantProfileDataActivity) : (ApiError?) -> Unit {
    /**
     * The error is never read, so every failure looks the same. Unlike the response handler, this
     * does not touch `ivCheck` or the stored response, so a check mark from an earlier success
     * stays visible.
     */
    override fun invoke(apiError: ApiError?) {
        activity.run {
            findViewById<EditText>(R.id.edtKodeReferral).background = ContextCompat.getDrawable(this, R.drawable.shape_rounded_red_border_white_inside)

            findViewById<TextView>(R.id.tvReferralCode).visibility = View.VISIBLE
            findViewById<AppCompatButton>(R.id.btn_next).isEnabled = isFormValid()
        }
    }
}
