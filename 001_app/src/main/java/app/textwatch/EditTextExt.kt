package app.textwatch

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Adds a text-changed listener to this EditText that calls [callback] with the current text.
 * @param alwaysOnChange if true, fires on every change; if false, only fires when non-empty.
 */
fun EditText.addTextListener(
    alwaysOnChange: Boolean = false,
    callback: (text: String) -> Unit,
) {
    // Each call adds another watcher, and watchers added earlier stay attached.
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        // When alwaysOnChange is false, clearing the field never fires the callback, so the
        // emptied text is never reported.
        override fun afterTextChanged(s: Editable?) {
            if (alwaysOnChange) callback(s.toString())
            else if (!s.isNullOrEmpty()) callback(s.toString())
        }
    })
}


/**
 * Gets the text from an EditText as a String.
 */
fun EditText.textOf(): String = this.text.toString()
