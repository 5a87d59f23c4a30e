package app.textwatch

import android.text.Editable
import android.text.TextWatcher

/**
 * Calls [callback] with the text after each change; with [alwaysOnChange] false, an emptied field
 * is not reported.
 */
class CallbackTextWatcher(
    private val callback: (String) -> Unit,
    private val alwaysOnChange: Boolean
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        if (alwaysOnChange || !s.isNullOrEmpty()) callback(s.toString())
    }
}
