/*
 * Pairs a sales code and name as Spannables; the String constructor wraps each one in a
 * SpannableString.
 */
package app.clicklisteners

import android.text.Spannable
import android.text.SpannableString

data class SalesItemsSpannable(val salesCode: Spannable, val salesName: Spannable) {
    constructor(code: String, name: String) : this(SpannableString(code), SpannableString(name))
}
