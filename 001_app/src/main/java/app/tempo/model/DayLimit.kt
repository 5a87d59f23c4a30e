/*
 * Pairs a day string with a mutable selection flag, initially unselected.
 */
package app.tempo.model

data class DayLimit(
    val day: String,
    var isSelected: Boolean = false
)
