/*
 * Text watcher that hands the text to a callback after each change; when emitAlways is false,
 * empty or null editables are not forwarded.
 */
package app.common

import android.text.Editable
import android.text.TextWatcher

class FilteringTextWatcher(private val callback: (String) -> Unit, private val emitAlways: Boolean) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        if (emitAlways) {
            // A null editable reaches the callback as the string "null", since Kotlin's toString
            // on null yields that.
            callback(editable.toString())
        } else {
            editable?.takeIf { it.isNotEmpty() }?.let {
                callback(it.toString())
            }
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        // Nothing
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Nothing
    }

}
