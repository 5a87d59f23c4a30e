/*
 * Re-evaluates whether the next button is enabled each time text changes, using the activity's
 * `isFormValid()`; the passed text is never read, so the form's state comes from the activity
 * alone.
 */
package app.injection

import androidx.appcompat.widget.AppCompatButton
import com.teltatix.app.R
import com.teltatix.app.auth.profile.data.MerchantProfileDataActivity

class ButtonStateOnTextChange(private val activity: MerchantProfileDataActivity) : (String) -> Unit {
    override fun invoke(text: String) {
        activity.run { findViewById<AppCompatButton>(R.id.btn_next).isEnabled = isFormValid() }
    }
}
