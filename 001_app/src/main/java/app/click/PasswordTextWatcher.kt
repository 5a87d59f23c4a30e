/*
 * Shows the password field's show/hide toggle only while the field holds text. Each change enables
 * the toggle for a non-empty value and disables it when the field is cleared; the before and after
 * hooks do nothing.
 */
package app.click

import android.text.Editable
import android.text.TextWatcher
import com.teltatix.app.custom.ShowHidePasswordEditText

class PasswordTextWatcher(private val editText: ShowHidePasswordEditText) : TextWatcher {

    override fun afterTextChanged(s: Editable) {

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when {
            s.length > 0 -> editText.setToggleVisible(true)
            else -> editText.setToggleVisible(false)
        }
    }
}
