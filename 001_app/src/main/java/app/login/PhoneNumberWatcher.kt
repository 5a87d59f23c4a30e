/*
 * After each edit of the phone field, sets the next button's enabled state and the field's error
 * state from the edited text. The password length is read from the activity's password view. The
 * button needs both a valid number and a password of at least 4 characters, while the error
 * depends only on the number.
 */
package app.login

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatButton
import com.teltatix.app.R
import com.teltatix.app.auth.login.LoginActivity
import com.teltatix.app.custom.ShowHidePasswordEditText
import com.google.android.material.textfield.TextInputLayout

class PhoneNumberWatcher(val activity: LoginActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        // A null field changes nothing, so the button and error keep their last state.
        if (editable != null) {
            val phoneNumber = editable.toString()
            // The number is valid only if stripping non-digit characters leaves it unchanged
            (activity.findCachedViewById(R.id.buttonNext) as AppCompatButton).isEnabled =
                phoneNumber.startsWith("08") &&
                    phoneNumber.length >= 8 &&
                    (activity.findCachedViewById(R.id.inputPassword) as ShowHidePasswordEditText).text.toString().length >= 4 &&
                    phoneNumber == phoneNumber.replace("""^([(+ ]| +|\(\)|\+)| +|[^\d]+|/$""".toRegex(), "")
            // For example, "0812-345" fails because the regex removes "-" and the text changes, so
            // the error shows. "08123456" is unchanged, starts with "08" and has 8 characters, so
            // the error is cleared.
            if (phoneNumber.startsWith("08") &&
                phoneNumber.length >= 8 &&
                phoneNumber == phoneNumber.replace("""^([(+ ]| +|\(\)|\+)| +|[^\d]+|/$""".toRegex(), "")
            ) {
                (activity.findCachedViewById(R.id.inputLayoutPhoneNumber) as TextInputLayout).isErrorEnabled = false
            } else if (phoneNumber.isEmpty()) {
                (activity.findCachedViewById(R.id.inputLayoutPhoneNumber) as TextInputLayout).isErrorEnabled = false
            } else {
                (activity.findCachedViewById(R.id.inputLayoutPhoneNumber) as TextInputLayout).isErrorEnabled = true
                (activity.findCachedViewById(R.id.inputLayoutPhoneNumber) as TextInputLayout).error = activity.getString(R.string.text_error_mobile_phone)
            }
        }
    }

}
