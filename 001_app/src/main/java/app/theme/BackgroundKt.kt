/*
 * Defines fixed colour schemes, gradient colours and background themes, plus the composable
 * BackgroundWithColors, which picks among them from the dark, surface, disableDynamic and compact
 * flags. It selects a scheme, a GradientColors and a BackgroundTheme, and provides the last two
 * through LocalGradientColors and LocalBackgroundTheme. It then passes the scheme, AppTypography
 * and a PaddingDefaults shape set to k0_2.a around the content. BackgroundSurface makes the same
 * call with dynamic colour allowed.
 */
package app.theme

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import dv.a_2
import colors.x_2
import l0.k0_2
import l0.t_2
import l2.e_2
import n0.l0_2

/**
 * All four schemes pass the same slot values. The light ones are built with t_2.d and the dark
 * ones with t_2.b, so that builder is the only difference within each pair.
 */
val LightBaseScheme = t_2.d(
    primary = ColorSwatch4,
    onPrimary = ColorSwatch14,
    primaryContainer = ColorSwatch1,
    onPrimaryContainer = ColorSwatch2,
    secondary = ColorSwatch14,
    onSecondary = ColorSwatch14,
    secondaryContainer = ColorSwatch8,
    onSecondaryContainer = ColorSwatch6,
    tertiary = ColorSwatch20,
    onTertiary = x_2.d,
    tertiaryContainer = ColorSwatch21,
    onTertiaryContainer = ColorSwatch19,
    background = ColorSwatch14,
    onBackground = ColorSwatch13,
    surface = ColorSwatch14,
    onSurface = ColorSwatch13,
    surfaceVariant = ColorSwatch16,
    onSurfaceVariant = ColorSwatch12,
    inverseSurface = ColorSwatch17,
    inverseOnSurface = ColorSwatch23,
    error = ColorSwatch14,
    onError = ColorSwatch24,
    errorContainer = ColorSwatch22,
    onErrorContainer = ColorSwatch4,
    outline = ColorSwatch18,
)

val DarkBaseScheme = t_2.b(
    primary = ColorSwatch4,
    onPrimary = ColorSwatch14,
    primaryContainer = ColorSwatch1,
    onPrimaryContainer = ColorSwatch2,
    secondary = ColorSwatch14,
    onSecondary = ColorSwatch14,
    secondaryContainer = ColorSwatch8,
    onSecondaryContainer = ColorSwatch6,
    tertiary = ColorSwatch20,
    onTertiary = x_2.d,
    tertiaryContainer = ColorSwatch21,
    onTertiaryContainer = ColorSwatch19,
    background = ColorSwatch14,
    onBackground = ColorSwatch13,
    surface = ColorSwatch14,
    onSurface = ColorSwatch13,
    surfaceVariant = ColorSwatch16,
    onSurfaceVariant = ColorSwatch12,
    inverseSurface = ColorSwatch17,
    inverseOnSurface = ColorSwatch23,
    error = ColorSwatch14,
    onError = ColorSwatch24,
    errorContainer = ColorSwatch22,
    onErrorContainer = ColorSwatch4,
    outline = ColorSwatch18,
)

val LightSurfaceScheme = t_2.d(
    primary = ColorSwatch4,
    onPrimary = ColorSwatch14,
    primaryContainer = ColorSwatch1,
    onPrimaryContainer = ColorSwatch2,
    secondary = ColorSwatch14,
    onSecondary = ColorSwatch14,
    secondaryContainer = ColorSwatch8,
    onSecondaryContainer = ColorSwatch6,
    tertiary = ColorSwatch20,
    onTertiary = x_2.d,
    tertiaryContainer = ColorSwatch21,
    onTertiaryContainer = ColorSwatch19,
    background = ColorSwatch14,
    onBackground = ColorSwatch13,
    surface = ColorSwatch14,
    onSurface = ColorSwatch13,
    surfaceVariant = ColorSwatch16,
    onSurfaceVariant = ColorSwatch12,
    inverseSurface = ColorSwatch17,
    inverseOnSurface = ColorSwatch23,
    error = ColorSwatch14,
    onError = ColorSwatch24,
    errorContainer = ColorSwatch22,
    onErrorContainer = ColorSwatch4,
    outline = ColorSwatch18,
)

val DarkSurfaceScheme = t_2.b(
    primary = ColorSwatch4,
    onPrimary = ColorSwatch14,
    primaryContainer = ColorSwatch1,
    onPrimaryContainer = ColorSwatch2,
    secondary = ColorSwatch14,
    onSecondary = ColorSwatch14,
    secondaryContainer = ColorSwatch8,
    onSecondaryContainer = ColorSwatch6,
    tertiary = ColorSwatch20,
    onTertiary = x_2.d,
    tertiaryContainer = ColorSwatch21,
    onTertiaryContainer = ColorSwatch19,
    background = ColorSwatch14,
    onBackground = ColorSwatch13,
    surface = ColorSwatch14,
    onSurface = ColorSwatch13,
    surfaceVariant = ColorSwatch16,
    onSurfaceVariant = ColorSwatch12,
    inverseSurface = ColorSwatch17,
    inverseOnSurface = ColorSwatch23,
    error = ColorSwatch14,
    onError = ColorSwatch24,
    errorContainer = ColorSwatch22,
    onErrorContainer = ColorSwatch4,
    outline = ColorSwatch18,
)

/**
 * Used only when surface is false, dark is false and dynamic colour is not in effect.
 */
val DefaultGradientColors = GradientColors(
    primary = ColorSwatch4,
    secondary = ColorSwatch7,
    tertiary = ColorSwatch20,
    neutral = ColorSwatch17
)

/**
 * Both themes share ColorSwatch14 and copy tonalElevation from a default BackgroundTheme(), which
 * is NaN.
 */
val LightBackgroundTheme = BackgroundTheme(
    color = ColorSwatch14,
    tonalElevation = BackgroundTheme().tonalElevation
)
val DarkBackgroundTheme = BackgroundTheme(
    color = ColorSwatch14,
    tonalElevation = BackgroundTheme().tonalElevation
)

/**
 * Same as BackgroundWithColors except that disableDynamic is false, so on API 31 or newer with
 * surface false the scheme comes from a_2.
 */
@Composable
fun BackgroundSurface(
    dark : Boolean = false,
    surface: Boolean = true,
    compact: Boolean = false,
    content: @Composable () -> Unit
) = BackgroundWithColors(
    dark,
    surface,
    disableDynamic = false,
    compact,
    content
)

@Composable
fun BackgroundWithColors(
    dark : Boolean = false,
    surface: Boolean = true,
    disableDynamic: Boolean = true,
    compact: Boolean = false,
    content: @Composable () -> Unit,
) {
    // surface takes priority over every other flag. For example, surface=false,
    // disableDynamic=false, SDK 33 and dark=true takes the last branch and calls a_2.f(context),
    // while the same flags on SDK 30 give DarkBaseScheme.
    val scheme = when {
        surface -> when {
            dark -> DarkSurfaceScheme
            else -> LightSurfaceScheme
        }
        // Dynamic colors need Android 12 (API 31) or newer.
        disableDynamic || Build.VERSION.SDK_INT < Build.VERSION_CODES.S  -> when {
            dark -> DarkBaseScheme
            else -> LightBaseScheme
        }
        else -> {
            // LocalContext.current is read only in this branch, since only the a_2 calls take a
            // context.
            val context = LocalContext.current
            when {
                dark -> a_2.f(context)
                else -> a_2.g(context)
            }
        }
    }
    // For example, surface=false, disableDynamic=true and dark=false give DefaultGradientColors.
    // Turning on dark or surface instead gives a GradientColors with every field at x_2.h.
    val gradientColors = when {
        surface || (!disableDynamic && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) || dark -> {
            GradientColors()
        }
        else -> DefaultGradientColors
    }
    // Used only when surface is false: the background follows the chosen scheme's w() colour with
    // a fixed elevation of 2.
    val backgroundColor = BackgroundTheme(
        color = scheme.w(),
        tonalElevation = e_2(2f)
    )
    val backgroundTheme = when {
        surface -> when {
            dark -> DarkBackgroundTheme
            else -> LightBackgroundTheme
        }
        else -> backgroundColor
    }
    // Both locals are provided around k0_2.a, so the theme call and the content both read these
    // values.
    l0_2.a(
        LocalGradientColors.b(gradientColors),
        LocalBackgroundTheme.b(backgroundTheme)
    ) {
        k0_2.a(
            colorScheme = scheme,
            content = content,
            typography = AppTypography.typography,
            shapes = when {
                // compact swaps in smaller corner sizes; for example, the first shape is 2 instead
                // of 4.
                compact -> PaddingDefaults.contentPaddingCompact
                else -> PaddingDefaults.contentPaddingDefault
            }
        )
    }
}
