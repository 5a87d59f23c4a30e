/*
 * Defines LocalGradientColors, whose fallback is a GradientColors with every field at its default.
 */
package app.theme

import n0.l0_2
import n0.p3_2

val LocalGradientColors: p3_2<GradientColors> = l0_2.c {
    GradientColors()
}
