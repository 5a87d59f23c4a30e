package app.format

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Rupiah amounts as typed into a field: digits only while editing, grouped by thousands with dots
 * for display, e.g. "1500000" becomes "1.500.000".
 */
object CurrencyFormatter {

    private val grouping = DecimalFormat("#,###", DecimalFormatSymbols(Locale("in", "ID")))

    /** Keeps only the digits, without leading zeros, so "Rp 01.500" becomes "1500". */
    fun sanitize(text: String): String = text.filter { it.isDigit() }.trimStart('0')

    /** Groups the digits of [text] by thousands; text without digits gives "". */
    fun format(text: String): String {
        val digits = sanitize(text)
        return if (digits.isEmpty()) "" else grouping.format(digits.toBigInteger())
    }
}
