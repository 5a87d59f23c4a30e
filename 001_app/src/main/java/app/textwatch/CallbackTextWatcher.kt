package app.textwatch

import android.text.Editable
import android.text.TextWatcher

/**
 * Calls [callback] with the text after each change, an emptied field included; [alwaysOnChange]
 * as the callers pass it changes nothing here.
 */
class CallbackTextWatcher(
    private val callback: (String) -> Unit,
    private val alwaysOnChange: Boolean
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        callback(s.toString())
    }
}
