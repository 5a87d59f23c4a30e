package numbers

/** [price] times [qty]; either missing gives 0.0. */
fun multiplyByInt(price: Double?, qty: Int?): Double = if (price == null || qty == null) 0.0 else price * qty

@JvmName("timesQty")
fun Double?.multiplyByInt(qty: Int?): Double = multiplyByInt(this, qty)
