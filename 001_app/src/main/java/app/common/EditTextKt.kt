/*
 * Extensions on EditText that read its text and attach text watchers. One watcher forwards edits
 * through FilteringTextWatcher. The other rewrites each edit with CurrencyFormatter.sanitize, then
 * passes CurrencyFormatter.format of the editable to the callback.
 */
package app.common

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.format.CurrencyFormatter

fun EditText.getTextString() = text.toString()

fun EditText.addTextChangedCallback(emitAlways: Boolean, callback: (String) -> Unit) {
    this.addTextChangedListener(FilteringTextWatcher(callback, emitAlways))
}

// sanitizes the text shown in the edit text and passes the formatted text to the callback
fun EditText.bindSanitizedInput(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object: TextWatcher {

        // Holds the last sanitized text written back, so a change that already matches it is
        // treated as this watcher's own echo.
        var previousText = ""

        override fun afterTextChanged(editable: Editable?) {
            val amountString = editable.toString()
            val formattedString = CurrencyFormatter.format(amountString)
            afterTextChanged.invoke(formattedString)
        }

        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            // nothing
        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            val incomingText = charSequence.toString()
            if (incomingText == previousText) return
            // Detaching before setText keeps the programmatic change from re-entering this watcher
            // recursively; the watcher is attached again at the end.
            this@bindSanitizedInput.removeTextChangedListener(this)
            previousText = CurrencyFormatter.sanitize(incomingText)
            this@bindSanitizedInput.setText(previousText)
            // The cursor moves to the end only when that length fits the current text, and
            // runCatching swallows any exception from setSelection.
            if (previousText.length in 0..this@bindSanitizedInput.text.length) runCatching {
                this@bindSanitizedInput.setSelection(previousText.length)
            }
            this@bindSanitizedInput.addTextChangedListener(this)
        }
    })
}
