package app.otp

import android.text.Editable
import android.text.TextWatcher
import com.teltatix.app.auth.changenumber.otp.ChangeNumberOtpActivity

class OtpTextWatcher(
    private val index: Int,
    private val activity: ChangeNumberOtpActivity
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A cleared box is passed on too, so deletions reach the presenter as well as entered
        // text.
        if (s == null) return

        val text = s.toString()
        
        activity.presenter?.updateDigit(index, text)

        if (text.isEmpty()) {
            // Se borro el único digito
            if (index > 0) {
                activity.otpInputs[index - 1].requestFocus()
            }
        } else if (text.isNotEmpty()) {
            // Se puso un digito
            if (index < activity.otpInputs.size - 1) {
                // Focus moves forward after a digit; the last box keeps focus.
                activity.otpInputs[index + 1].requestFocus()
            }
        }
    }
}
