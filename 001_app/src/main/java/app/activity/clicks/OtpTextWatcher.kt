package app.activity.clicks

import android.text.Editable
import android.text.TextWatcher
import com.teltatix.app.digitalsignature.DigitalSignatureActivity

/**
 * Keeps the typed code on the screen, where the verify listener reads it.
 */
class OtpTextWatcher(private val activity: DigitalSignatureActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        activity.otp = s?.toString()
        activity.setVerifyEnabled(!s.isNullOrEmpty())
    }
}
