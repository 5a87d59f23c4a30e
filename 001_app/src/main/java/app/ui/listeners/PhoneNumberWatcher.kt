/*
 * Validates a phone number field as the user types. After each edit it enables the check button
 * only for an all-digit number that starts with 08 and has eight or more characters, and it shows
 * or clears an error on the input layout.
 */
package app.ui.listeners

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatButton
import com.teltatix.app.R
import com.teltatix.app.auth.forgot.ForgotPasswordActivity
import com.google.android.material.textfield.TextInputLayout

/**
 * Only afterTextChanged does any work; the other two callbacks are left empty.
 */
class PhoneNumberWatcher(val activity: ForgotPasswordActivity) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {

    }

    /**
     * A null text returns at once and leaves the button and the error state as they were.
     */
    override fun afterTextChanged(s: Editable?) {
        if (s == null) {
            return
        }
        val phoneNumber = s.toString()

        // Valid when it starts with 08, has at least 8 characters and contains only digits
        (activity.findCachedViewById(R.id.buttonCheck) as AppCompatButton)
            .isEnabled = phoneNumber.startsWith("08") && phoneNumber.length >= 8 &&
                phoneNumber == Regex("^([\\(+ ]| +|\\(\\)|\\+)| +|[^\\d]+|/\$").replace(phoneNumber, "")

        // The same test decides the error state, so the button and the error always agree, except
        // that an empty field disables the button but shows no error. For example, "0812 3456"
        // differs from itself once the regex strips the space, so it gets the mobile-phone error,
        // while "08123456" passes both checks.
        if (phoneNumber.startsWith("08") &&
            phoneNumber.length >= 8 && phoneNumber == Regex("^([\\(+ ]| +|\\(\\)|\\+)| +|[^\\d]+|/\$").replace(phoneNumber, "")
        ) {
            (activity.findCachedViewById(R.id.inputLayoutPhoneNumber) as TextInputLayout)
                .isErrorEnabled = false
        } else if (phoneNumber.isEmpty()) {
            (activity.findCachedViewById(R.id.inputLayoutPhoneNumber) as TextInputLayout)
                .isErrorEnabled = false

        } else {
            (activity.findCachedViewById(R.id.inputLayoutPhoneNumber) as TextInputLayout)
                .isErrorEnabled = true
            (activity.findCachedViewById(R.id.inputLayoutPhoneNumber) as TextInputLayout)
                .error = activity.getString(R.string.text_error_mobile_phone)
        }
    }
}
