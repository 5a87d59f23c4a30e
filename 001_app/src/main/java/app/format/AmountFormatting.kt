package app.format

/** An amount in rupiah as the order rows show it, e.g. "Rp 12.500". */
fun Double.formatAmount(): String = CurrencyFormatter.format(this)

fun formatNumber(value: Number): String = CurrencyFormatter.format(value.toDouble())
