package textutils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

/** This text with the first [word] in bold, or null when the text does not hold it. */
fun String.highlight(word: String): CharSequence? {
    val start = indexOf(word)
    if (start < 0) return null
    return SpannableString(this).apply {
        setSpan(StyleSpan(Typeface.BOLD), start, start + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
