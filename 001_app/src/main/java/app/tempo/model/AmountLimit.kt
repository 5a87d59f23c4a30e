/*
 * Pairs an amount string with a mutable selection flag, initially unselected.
 */
package app.tempo.model

data class AmountLimit(
    val amount: String,
    var isSelected: Boolean = false
)
