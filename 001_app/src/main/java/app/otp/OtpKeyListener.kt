/*
 * On delete in any box but the first, a box that is already empty hands focus to the previous box.
 * Returning false lets the edit text still handle the key itself.
 */
package app.otp

import android.view.KeyEvent
import android.view.View
import com.teltatix.app.auth.changenumber.otp.ChangeNumberOtpActivity
import com.teltatix.app.custom.AwanEditText

class OtpKeyListener(
    private val index: Int,
    private val activity: ChangeNumberOtpActivity
) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (index > 0 && keyCode == KeyEvent.KEYCODE_DEL) {
            val editText = v as AwanEditText
            if (editText.text.toString().isEmpty()) {
                activity.otpInputs[index - 1].requestFocus()
            }
        }
        return false
    }
}
