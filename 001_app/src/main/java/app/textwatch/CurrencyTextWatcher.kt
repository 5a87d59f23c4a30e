/*
 * Rewrites the edit field into an Rp-prefixed amount on each change and reports the bare digits
 * through a callback.
 */
package app.textwatch

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import app.format.CurrencyFormatter
import app.text.replaceNonNumeric

/**
 * A currency text watcher that formats Rupiah amounts as the user types.
 */
class CurrencyTextWatcher(
    private val editText: AppCompatEditText,
    private val onFormatted: (String) -> Unit,
) : TextWatcher {

    /**
     * Holds the last text this watcher wrote, so an input that matches it is skipped.
     */
    private var lastFormatted = "Rp"

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val input = s.toString()
        if (input == lastFormatted) return

        // Detached while setText runs so the rewrite does not re-enter this watcher.
        editText.removeTextChangedListener(this)

        val cleanString = replaceNonNumeric(input)
        // Input that is empty or cannot be parsed clears the field instead of leaving partial
        // text.
        val formatted = if (cleanString.isNotEmpty()) {
            try {
                "Rp" + CurrencyFormatter.formatAmount(cleanString.toDouble())
            } catch (e: NumberFormatException) {
                ""
            }
        } else ""

        lastFormatted = formatted
        editText.setText(formatted)
        // The cursor goes to the end after each rewrite.
        editText.setSelection(formatted.length)

        editText.addTextChangedListener(this)
    }

    override fun afterTextChanged(s: Editable?) {
        onFormatted(replaceNonNumeric(s.toString()))
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
}
