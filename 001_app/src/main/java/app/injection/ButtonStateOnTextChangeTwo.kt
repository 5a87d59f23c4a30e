/*
 * On every text change, sets the next button's enabled flag from the activity's `isFormValid()`;
 * the incoming string is not used and the button is looked up by id on each call.
 */
package app.injection

import androidx.appcompat.widget.AppCompatButton
import com.teltatix.app.R
import com.teltatix.app.auth.profile.data.MerchantProfileDataActivity

class ButtonStateOnTextChangeTwo(private val activity: MerchantProfileDataActivity) : (String) -> Unit {
    override fun invoke(text: String) {
        activity.run { findViewById<AppCompatButton>(R.id.btn_next).isEnabled = isFormValid() }
    }
}
