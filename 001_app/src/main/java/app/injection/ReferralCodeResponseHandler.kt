/*
 * Updates the referral field once the server answers. A code that exists gets a neutral grey
 * border, a check mark and no error text. Anything else gets a red border and the error text. In
 * both cases the response is stored on the activity and the next button is re-evaluated.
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
import com.teltatix.app.network.model.response.ReferralCodeResponse

class ReferralCodeResponseHandler(private val activity: MerchantProfileDataActivity) : (ReferralCodeResponse) -> Unit {
    override fun invoke(referralCodeResponse: ReferralCodeResponse) {
        // A null `data` fails this test just as `false` does, so an answer without data is treated
        // as a rejected code.
        if (referralCodeResponse.data?.referralCodeExists == true) {
            activity.run {
                findViewById<EditText>(R.id.edtKodeReferral).background = ContextCompat.getDrawable(this, R.drawable.shape_rounded_edit_grey_white_inside)
                findViewById<TextView>(R.id.tvReferralCode).visibility = View.GONE
                findViewById<ImageView>(R.id.ivCheck).visibility = View.VISIBLE

                // This is stored before `isFormValid()` runs on the next line, so any use of it
                // there sees this answer.
                activity.referralCodeResponse = referralCodeResponse

                findViewById<AppCompatButton>(R.id.btn_next).isEnabled = isFormValid()
            }
        } else {
            activity.run {
                findViewById<EditText>(R.id.edtKodeReferral).background = ContextCompat.getDrawable(this, R.drawable.shape_rounded_red_border_white_inside)
                findViewById<TextView>(R.id.tvReferralCode).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivCheck).visibility = View.GONE

                // A rejected code stores a fresh empty response, not null, which clears any
                // earlier accepted one.
                activity.referralCodeResponse = ReferralCodeResponse()

                findViewById<AppCompatButton>(R.id.btn_next).isEnabled = isFormValid()
            }
        }
    }
}
