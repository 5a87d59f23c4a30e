/*
 * Holds four gradient colours, each defaulting to x_2.h when left unset.
 */
package app.theme

import colors.x_2

data class GradientColors(
    val primary: x_2 = x_2.h,
    val secondary: x_2 = x_2.h,
    val tertiary: x_2 = x_2.h,
    val neutral: x_2 = x_2.h
)
