package app.text

/** The digits of [text] alone, e.g. "Rp1.500" gives "1500". */
fun replaceNonNumeric(text: String): String = text.filter { it in '0'..'9' }
