package app.format

import android.util.Base64
import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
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

    /** An amount for display: "Rp " and the whole rupiah grouped, e.g. 1500000.0 gives "Rp 1.500.000"; null gives "Rp 0". */
    fun format(amount: Double?): String = "Rp " + grouping.format(Math.round(amount ?: 0.0))

    fun formatCurrency(amount: Double?): String = format(amount)

    fun formatAsRupiah(amount: Double?): String = format(amount)

    fun getCurrency(amount: Double): String = format(amount)

    /** The grouped amount without the currency, e.g. 1500000.0 gives "1.500.000". */
    fun formatAmount(amount: Double?): String = grouping.format(Math.round(amount ?: 0.0))

    /**
     * The server's dates, with time and offset ("2023-01-31T02:36:00.000+0530") or as a day
     * ("2023-01-31"); anything else gives null.
     */
    fun parseDate(text: String): Date? {
        for (pattern in arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd")) {
            try {
                return SimpleDateFormat(pattern, Locale.US).parse(text) ?: continue
            } catch (e: ParseException) {
                continue
            }
        }
        return null
    }

    /** [date] in [pattern], e.g. getTime("HH:mm", date) gives "14:05". */
    fun getTime(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /** The file at [path] as Base64 without line breaks. */
    fun toBase64(path: String): String = Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP)

    /** A file name stamped with the current time, e.g. "IMG_20240131_154500_". */
    fun generateFileName(): String = "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + "_"
}

/** A rupiah amount for display, as [CurrencyFormatter.format] writes it. */
fun Double?.formatPlusRp(): String = CurrencyFormatter.format(this)

val Double?.formattedRupiah: String get() = CurrencyFormatter.format(this)

/** Parses a server date as [CurrencyFormatter.parseDate] does. */
fun String.parseDate(): Date? = CurrencyFormatter.parseDate(this)
