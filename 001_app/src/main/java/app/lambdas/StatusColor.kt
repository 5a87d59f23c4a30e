/*
 * Pairs a text color with a background color as Int values.
 */
package app.lambdas

data class StatusColor(
    val textColor: Int,
    val backgroundColor: Int
)
