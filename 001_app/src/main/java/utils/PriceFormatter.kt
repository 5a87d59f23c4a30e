package utils

import android.content.Intent
import android.net.Uri
import app.format.CurrencyFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Small helpers that screens share.
 */
object PriceFormatter {

    /**
     * The intent that opens [url]: a view of the link, or null when there is no link to open.
     */
    @JvmStatic
    fun buildIntentFromUrl(url: String?): Intent? {
        if (url.isNullOrBlank()) return null
        return Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()))
    }

    /** The current time as a file-name stamp, e.g. 20240131_154500. */
    @JvmStatic
    fun timestamp(): String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())

    /** An amount for display with the currency, e.g. 1500000.0 gives "Rp 1.500.000". */
    @JvmStatic
    fun format(amount: Double?): String = CurrencyFormatter.format(amount)

    @JvmStatic
    fun formatPrice(amount: Double?): String = CurrencyFormatter.format(amount)

    @JvmStatic
    fun addCurrencySymbol(amount: Double?): String = CurrencyFormatter.format(amount)

    /** The grouped amount without the currency, e.g. 1500000.0 gives "1.500.000". */
    @JvmStatic
    fun formatAmount(amount: Double?): String = CurrencyFormatter.formatAmount(amount)

    /** [date] in [pattern], e.g. formatDate("d MMM yyyy", date) gives "31 Jan 2024". */
    @JvmStatic
    fun formatDate(pattern: String, date: Date): String = CurrencyFormatter.getTime(pattern, date)
}

val Double?.formatPrice: String get() = PriceFormatter.formatPrice(this)

val Double?.formatAmount: String get() = PriceFormatter.formatAmount(this)

fun Double?.format(): String = PriceFormatter.format(this)

fun formatDate(pattern: String, date: Date): String = PriceFormatter.formatDate(pattern, date)
