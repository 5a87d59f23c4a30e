package composeutil

/** A clock field with at least two digits, e.g. 7 gives "07" and 12 gives "12". */
fun padTwoDigits(value: Long): String = value.toString().padStart(2, '0')
