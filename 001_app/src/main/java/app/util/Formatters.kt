package app.util

import app.format.CurrencyFormatter
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

private val rateFormat = DecimalFormat("#,##0.##", DecimalFormatSymbols(Locale("in", "ID")))

/** An amount in rupiah for display, as [CurrencyFormatter.format] writes it; null gives "Rp 0". */
fun Number?.formatAmount(): String = CurrencyFormatter.format(this?.toDouble())

/** A rate in percent with a decimal comma, e.g. 1.5 gives "1,5%"; null gives "0%". */
fun Double?.formatRate(): String = rateFormat.format(this ?: 0.0) + "%"

/** A fee rate of the admin-fee table, written as [formatRate] writes it. */
fun Double.toFormattedString(): String = formatRate()
