/*
 * Rejects input that contains combining marks, surrogate chars or other symbols, checking each
 * inserted char with Character.getType.
 */
package app.ui.filter

import android.text.InputFilter
import android.text.Spanned

class UnsupportedCharacterFilter : InputFilter{
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        for (index in start until end) {
            if (source != null) {
                // Rejects combining marks, surrogates and other symbols such as emoji.
                val type = Character.getType(source[index])
                if (type == Character.NON_SPACING_MARK.toInt() ||
                    type == Character.SURROGATE.toInt() ||
                    type == Character.OTHER_SYMBOL.toInt()){
                    // Returning an empty string drops the whole inserted chunk, so pasting "ab"
                    // followed by an emoji inserts nothing.
                    return ""
                }
            }
        }

        // Returning null tells the framework to keep the source text unchanged.
        return null
    }

}
