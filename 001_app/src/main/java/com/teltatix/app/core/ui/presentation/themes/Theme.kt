/*
 * Picks a Material 3 color scheme, gradient colors and background theme from the given flags,
 * provides the gradient and background through composition locals, and wraps content in
 * MaterialTheme. The choice follows a priority chain: the androidTheme schemes come first, then
 * device dynamic colors on Android 12 and later, then the static dark or light scheme. The public
 * AwanTheme forwards to the internal overload with dynamic theming turned on, while the internal
 * overload defaults it to off.
 */
package com.teltatix.app.core.ui.presentation.themes

import android.os.Build

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import c1.y_2

import theme.AwanColors
import theme.AwanShapes
import theme.AwanTypography
import app.ui.theme.BackgroundTheme
import theme.GradientColors

/**
 * Secondary, onSecondary, background, surface and onError all take AwanColors.OnPrimary, so these
 * slots always show the same color.
 */
private val LightColorScheme = lightColorScheme(
    primary = AwanColors.Primary,
    onPrimary = AwanColors.OnPrimary,
    primaryContainer = AwanColors.PrimaryContainer,
    onPrimaryContainer = AwanColors.OnPrimaryContainer,
    secondary = AwanColors.OnPrimary,
    onSecondary = AwanColors.OnPrimary,
    secondaryContainer = AwanColors.SecondaryContainer,
    onSecondaryContainer = AwanColors.OnSecondaryContainer,
    tertiary = AwanColors.Tertiary,
    onTertiary = y_2.d,
    tertiaryContainer = AwanColors.TertiaryContainer,
    onTertiaryContainer = AwanColors.OnTertiaryContainer,
    background = AwanColors.OnPrimary,
    onBackground = AwanColors.OnSurface,
    surface = AwanColors.OnPrimary,
    onSurface = AwanColors.OnSurface,
    surfaceVariant = AwanColors.SurfaceVariant,
    onSurfaceVariant = AwanColors.OnSurfaceVariant,
    inverseSurface = AwanColors.OnSurfaceVariant,
    inverseOnSurface = AwanColors.InverseOnSurface,
    error = AwanColors.Error,
    onError = AwanColors.OnPrimary,
    errorContainer = AwanColors.ErrorContainer,
    onErrorContainer = AwanColors.OnErrorContainer,
    outline = AwanColors.Primary,
    outlineVariant = AwanColors.OutlineVariant
)

/**
 * Passes the same value for every slot as LightColorScheme, so it differs from it only in the
 * slots left to the darkColorScheme defaults.
 */
private val DarkColorScheme = darkColorScheme(
    primary = AwanColors.Primary,
    onPrimary = AwanColors.OnPrimary,
    primaryContainer = AwanColors.PrimaryContainer,
    onPrimaryContainer = AwanColors.OnPrimaryContainer,
    secondary = AwanColors.OnPrimary,
    onSecondary = AwanColors.OnPrimary,
    secondaryContainer = AwanColors.SecondaryContainer,
    onSecondaryContainer = AwanColors.OnSecondaryContainer,
    tertiary = AwanColors.Tertiary,
    onTertiary = y_2.d,
    tertiaryContainer = AwanColors.TertiaryContainer,
    onTertiaryContainer = AwanColors.OnTertiaryContainer,
    background = AwanColors.OnPrimary,
    onBackground = AwanColors.OnSurface,
    surface = AwanColors.OnPrimary,
    onSurface = AwanColors.OnSurface,
    surfaceVariant = AwanColors.SurfaceVariant,
    onSurfaceVariant = AwanColors.OnSurfaceVariant,
    inverseSurface = AwanColors.OnSurfaceVariant,
    inverseOnSurface = AwanColors.InverseOnSurface,
    error = AwanColors.Error,
    onError = AwanColors.OnPrimary,
    errorContainer = AwanColors.ErrorContainer,
    onErrorContainer = AwanColors.OnErrorContainer,
    outline = AwanColors.Primary,
    outlineVariant = AwanColors.OutlineVariant
)

/**
 * Differs from LightColorScheme only in onPrimaryContainer, which uses AndroidOnPrimaryContainer,
 * and in errorContainer and onErrorContainer, which take each other's AwanColors values.
 */
private val AndroidLightColorScheme = lightColorScheme(
    primary = AwanColors.Primary,
    onPrimary = AwanColors.OnPrimary,
    primaryContainer = AwanColors.PrimaryContainer,
    onPrimaryContainer = AwanColors.AndroidOnPrimaryContainer,
    secondary = AwanColors.OnPrimary,
    onSecondary = AwanColors.OnPrimary,
    secondaryContainer = AwanColors.SecondaryContainer,
    onSecondaryContainer = AwanColors.OnSecondaryContainer,
    tertiary = AwanColors.Tertiary,
    onTertiary = y_2.d,
    tertiaryContainer = AwanColors.TertiaryContainer,
    onTertiaryContainer = AwanColors.OnTertiaryContainer,
    background = AwanColors.OnPrimary,
    onBackground = AwanColors.OnSurface,
    surface = AwanColors.OnPrimary,
    onSurface = AwanColors.OnSurface,
    surfaceVariant = AwanColors.SurfaceVariant,
    onSurfaceVariant = AwanColors.OnSurfaceVariant,
    inverseSurface = AwanColors.OnSurfaceVariant,
    inverseOnSurface = AwanColors.InverseOnSurface,
    error = AwanColors.Error,
    onError = AwanColors.OnPrimary,
    errorContainer = AwanColors.OnErrorContainer,
    onErrorContainer = AwanColors.ErrorContainer,
    outline = AwanColors.Primary,
    outlineVariant = AwanColors.OutlineVariant
)

/**
 * Passes the same values as DarkColorScheme for every slot given.
 */
private val AndroidDarkColorScheme = darkColorScheme(
    primary = AwanColors.Primary,
    onPrimary = AwanColors.OnPrimary,
    primaryContainer = AwanColors.PrimaryContainer,
    onPrimaryContainer = AwanColors.OnPrimaryContainer,
    secondary = AwanColors.OnPrimary,
    onSecondary = AwanColors.OnPrimary,
    secondaryContainer = AwanColors.SecondaryContainer,
    onSecondaryContainer = AwanColors.OnSecondaryContainer,
    tertiary = AwanColors.Tertiary,
    onTertiary = y_2.d,
    tertiaryContainer = AwanColors.TertiaryContainer,
    onTertiaryContainer = AwanColors.OnTertiaryContainer,
    background = AwanColors.OnPrimary,
    onBackground = AwanColors.OnSurface,
    surface = AwanColors.OnPrimary,
    onSurface = AwanColors.OnSurface,
    surfaceVariant = AwanColors.SurfaceVariant,
    onSurfaceVariant = AwanColors.OnSurfaceVariant,
    inverseSurface = AwanColors.OnSurfaceVariant,
    inverseOnSurface = AwanColors.InverseOnSurface,
    error = AwanColors.Error,
    onError = AwanColors.OnPrimary,
    errorContainer = AwanColors.ErrorContainer,
    onErrorContainer = AwanColors.OnErrorContainer,
    outline = AwanColors.Primary,
    outlineVariant = AwanColors.OutlineVariant
)

/**
 * Used only in the static light branch; every other branch gets the default GradientColors().
 */
internal val LightGradientColors = GradientColors(
    gradientPrimaryFrom = AwanColors.Primary,
    gradientPrimaryTo = AwanColors.PrimaryGradientEnd,
    gradientDisabledFrom = AwanColors.Tertiary,
    gradientDisabledTo = AwanColors.InverseOnSurface
)

/**
 * The light and dark android backgrounds use the same color, so darkTheme does not change the
 * background when androidTheme is true.
 */
private val AndroidLightBackground = BackgroundTheme(AwanColors.OnPrimary)

private val AndroidDarkBackground = BackgroundTheme(AwanColors.OnPrimary)

@Composable
fun AwanTheme(
    darkTheme: Boolean = false,
    androidTheme: Boolean = true,
    useOldTheme: Boolean = false,
    content: @Composable () -> Unit
) {
    // Naming disableDynamicTheming selects the internal overload, because the public one has no
    // such parameter.
    AwanTheme(
        darkTheme = darkTheme,
        androidTheme = androidTheme,
        disableDynamicTheming = false,
        useOldTheme = useOldTheme,
        content = content
    )
}

@Composable
internal fun AwanTheme(
    darkTheme: Boolean = false,
    androidTheme: Boolean = true,
    disableDynamicTheming: Boolean = true,
    useOldTheme: Boolean = false,
    content: @Composable () -> Unit
) {
    // Each branch below assigns this exactly once, which Kotlin's definite-assignment check
    // requires before it is read.
    val gradientColors: GradientColors
    // Worked cases: androidTheme true always picks an Android scheme; with androidTheme false,
    // dynamic allowed and SDK 31, darkTheme true gives dynamicDarkColorScheme; the same call on
    // SDK 30 gives DarkColorScheme.
    val colorScheme = when {
        androidTheme -> {
            gradientColors = GradientColors()
            if (darkTheme) AndroidDarkColorScheme else AndroidLightColorScheme
        }
        // Dynamic color APIs exist only from Android 12 (API 31), so older devices fall through to
        // the static schemes.
        !disableDynamicTheming && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            // LocalContext is read only on this branch, because the dynamic scheme builders need
            // the device's wallpaper-based colors.
            val context = LocalContext.current
            if (darkTheme) {
                gradientColors = GradientColors()
                dynamicDarkColorScheme(context)
            } else {
                gradientColors = GradientColors()
                dynamicLightColorScheme(context)
            }
        }
        darkTheme -> {
            gradientColors = GradientColors()
            DarkColorScheme
        }
        else -> {
            gradientColors = LightGradientColors
            LightColorScheme
        }
    }
    // When androidTheme is false, the background comes from whichever scheme was chosen above, so
    // dynamic colors reach it too.
    val newBackgroundTheme = if (androidTheme) {
        if (darkTheme) AndroidDarkBackground else AndroidLightBackground
    } else {
        BackgroundTheme(
            colorScheme.w(),
            2.dp
        )
    }

    // Both locals are provided outside MaterialTheme, so content sees them together with the
    // MaterialTheme values.
    CompositionLocalProvider(
        LocalGradientColors provides gradientColors,
        LocalBackgroundTheme provides newBackgroundTheme
    ) {
        // Typography is fixed; only the shape set changes with useOldTheme.
        MaterialTheme(
            colorScheme = colorScheme,
            typography = AwanTypography.Default,
            shapes = if (useOldTheme) AwanShapes.Old else AwanShapes.Default,
            content = content
        )
    }
}
