/*
 * Pairs a background colour with a tonal elevation, defaulting to x_2.h and NaN.
 */
package app.theme

import colors.x_2
import l2.e_2

data class BackgroundTheme(
    val color: x_2 = x_2.h,
    val tonalElevation: e_2 = e_2(Float.NaN)
)
