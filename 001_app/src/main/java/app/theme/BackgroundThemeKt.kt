/*
 * Defines LocalBackgroundTheme, which falls back to BackgroundTheme() when no value has been
 * provided.
 */
package app.theme

import n0.l0_2
import n0.p3_2

val LocalBackgroundTheme: p3_2<BackgroundTheme> = l0_2.c {
    BackgroundTheme()
}
