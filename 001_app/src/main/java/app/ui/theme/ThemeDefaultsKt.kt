/*
 * Builds the app theme. Four fixed Material colour schemes, a gradient set and two backgrounds are
 * declared here, and ThemedBackground chooses among them from its flags; ThemedSurface is a
 * wrapper that allows dynamic colour. The chosen gradient colours and background are published
 * through LocalGradientColors and LocalBackgroundTheme around MaterialTheme, so content can read
 * them alongside the colour scheme, typography and shapes. The two light schemes differ only in
 * onPrimaryContainer, swatchB against swatchD. Both dark schemes pass the same values as
 * filledButtonColors, so they differ from it only in the slots left to the dark builder's
 * defaults.
 */
package app.ui.theme

import android.os.Build
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

// Light color scheme
val filledButtonColors = lightColorScheme(
    primary = ColorPalette.swatchC,

    onPrimary = ColorPalette.swatchO,

    primaryContainer = ColorPalette.swatchA,

    onPrimaryContainer = ColorPalette.swatchB,

    secondary = ColorPalette.swatchO,

    onSecondary = ColorPalette.swatchO,

    secondaryContainer = ColorPalette.swatchI,

    onSecondaryContainer = ColorPalette.swatchF,

    tertiary = ColorPalette.swatchU,

    onTertiary = Color.White,

    tertiaryContainer = ColorPalette.swatchV,

    onTertiaryContainer = ColorPalette.swatchT,

    background = ColorPalette.swatchO,

    onBackground = ColorPalette.swatchN,

    surface = ColorPalette.swatchO,

    onSurface = ColorPalette.swatchN,

    surfaceVariant = ColorPalette.swatchP,

    onSurfaceVariant = ColorPalette.swatchM,

    surfaceTint = ColorPalette.swatchM,

    inverseSurface = ColorPalette.swatchQ,

    inverseOnSurface = ColorPalette.swatchZ,

    error = ColorPalette.swatchO,

    onError = ColorPalette.swatchAa,

    errorContainer = ColorPalette.swatchY,

    onErrorContainer = ColorPalette.swatchC,

    outline = ColorPalette.swatchS,
)

// Dark color scheme
val outlinedButtonColors = darkColorScheme(
    primary = ColorPalette.swatchC,

    onPrimary = ColorPalette.swatchO,

    primaryContainer = ColorPalette.swatchA,

    onPrimaryContainer = ColorPalette.swatchB,

    secondary = ColorPalette.swatchO,

    onSecondary = ColorPalette.swatchO,

    secondaryContainer = ColorPalette.swatchI,

    onSecondaryContainer = ColorPalette.swatchF,

    tertiary = ColorPalette.swatchU,

    onTertiary = Color.White,

    tertiaryContainer = ColorPalette.swatchV,

    onTertiaryContainer = ColorPalette.swatchT,

    background = ColorPalette.swatchO,

    onBackground = ColorPalette.swatchN,

    surface = ColorPalette.swatchO,

    onSurface = ColorPalette.swatchN,

    surfaceVariant = ColorPalette.swatchP,

    onSurfaceVariant = ColorPalette.swatchM,

    surfaceTint = ColorPalette.swatchM,

    inverseSurface = ColorPalette.swatchQ,

    inverseOnSurface = ColorPalette.swatchZ,

    error = ColorPalette.swatchO,

    onError = ColorPalette.swatchAa,

    errorContainer = ColorPalette.swatchY,

    onErrorContainer = ColorPalette.swatchC,

    outline = ColorPalette.swatchS,
)

// Light color scheme used when isGradient is set
val textButtonColors = lightColorScheme(
    primary = ColorPalette.swatchC,

    onPrimary = ColorPalette.swatchO,

    primaryContainer = ColorPalette.swatchA,

    onPrimaryContainer = ColorPalette.swatchD,

    secondary = ColorPalette.swatchO,

    onSecondary = ColorPalette.swatchO,

    secondaryContainer = ColorPalette.swatchI,

    onSecondaryContainer = ColorPalette.swatchF,

    tertiary = ColorPalette.swatchU,

    onTertiary = Color.White,

    tertiaryContainer = ColorPalette.swatchV,

    onTertiaryContainer = ColorPalette.swatchT,

    background = ColorPalette.swatchO,

    onBackground = ColorPalette.swatchN,

    surface = ColorPalette.swatchO,

    onSurface = ColorPalette.swatchN,

    surfaceVariant = ColorPalette.swatchP,

    onSurfaceVariant = ColorPalette.swatchM,

    surfaceTint = ColorPalette.swatchM,

    inverseSurface = ColorPalette.swatchQ,

    inverseOnSurface = ColorPalette.swatchZ,

    error = ColorPalette.swatchO,

    onError = ColorPalette.swatchAa,

    errorContainer = ColorPalette.swatchY,

    onErrorContainer = ColorPalette.swatchC,

    outline = ColorPalette.swatchS,
)

// Dark color scheme used when isGradient is set
val fabColors = darkColorScheme(
    primary = ColorPalette.swatchC,

    onPrimary = ColorPalette.swatchO,

    primaryContainer = ColorPalette.swatchA,

    onPrimaryContainer = ColorPalette.swatchB,

    secondary = ColorPalette.swatchO,

    onSecondary = ColorPalette.swatchO,

    secondaryContainer = ColorPalette.swatchI,

    onSecondaryContainer = ColorPalette.swatchF,

    tertiary = ColorPalette.swatchU,

    onTertiary = Color.White,

    tertiaryContainer = ColorPalette.swatchV,

    onTertiaryContainer = ColorPalette.swatchT,

    background = ColorPalette.swatchO,

    onBackground = ColorPalette.swatchN,

    surface = ColorPalette.swatchO,

    onSurface = ColorPalette.swatchN,

    surfaceVariant = ColorPalette.swatchP,

    onSurfaceVariant = ColorPalette.swatchM,

    surfaceTint = ColorPalette.swatchM,

    inverseSurface = ColorPalette.swatchQ,

    inverseOnSurface = ColorPalette.swatchZ,

    error = ColorPalette.swatchO,

    onError = ColorPalette.swatchAa,

    errorContainer = ColorPalette.swatchY,

    onErrorContainer = ColorPalette.swatchC,

    outline = ColorPalette.swatchS,
)

// Default gradient colors
val gradientColors = GradientColors(
    primary = ColorPalette.swatchC,
    secondary = ColorPalette.swatchH,
    tertiary = ColorPalette.swatchU,
    neutral = ColorPalette.swatchQ
)

// Light theme background configuration
val lightBackground = BackgroundTheme(
    color = ColorPalette.swatchO,
)

// Dark theme background configuration
val darkBackground = BackgroundTheme(
    color = ColorPalette.swatchO,
)

/**
 * Works like ThemedBackground except that disableDynamic is fixed to false, so wallpaper-based
 * colour can be used, but only when isGradient is passed as false. For example,
 * ThemedSurface(isGradient = false) on Android 12 or later gets a dynamic scheme, where
 * ThemedBackground(isGradient = false) gets filledButtonColors.
 */
@Composable
fun ThemedSurface(
    isDark: Boolean = false,
    isGradient: Boolean = true,
    alternateShapes: Boolean = false,
    content: @Composable () -> Unit,
) {
    ThemedBackground(
        isDark = isDark,
        isGradient = isGradient,
        disableDynamic = false,
        alternateShapes = alternateShapes,
        content = content
    )
}

/**
 * Chooses the colour scheme, gradient colours, background and shapes from four flags and provides
 * them to content; isGradient takes precedence over both the dynamic and the static branches.
 */
@Composable
fun ThemedBackground(
    isDark: Boolean = false,
    isGradient: Boolean = true,
    disableDynamic: Boolean = true,
    alternateShapes: Boolean = false,
    content: @Composable () -> Unit,
) {
    // Determine the color scheme based on dynamic colors availability and dark theme preference
    val colorScheme =
        if (isGradient) {
            // Gradient mode always uses the fixed schemes and never dynamic colour, whatever
            // disableDynamic says.
            if (isDark) fabColors else textButtonColors
        } else if (!disableDynamic && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Dynamic schemes need API 31 or later and a Context to read the system palette.
            val context = LocalContext.current
            if (isDark) {
                // Here isDark alone chooses between the dark and light dynamic variants.
                dynamicDarkColorScheme(context)
            } else {
                dynamicLightColorScheme(context)
            }
        } else {
            // Reached when isGradient is false and dynamic colour is either disabled or
            // unavailable on a device older than API 31.
            if (isDark) {
                outlinedButtonColors
            } else {
                filledButtonColors
            }
        }


    // Default gradient colors
    val currentGradientColors =
        if (!isGradient && (disableDynamic || Build.VERSION.SDK_INT < Build.VERSION_CODES.S) && !isDark) {
            // This condition holds exactly when the static light scheme was chosen above, so only
            // that case gets the swatch gradient. For example, isGradient false, disableDynamic
            // true and isDark false give a primary gradient colour of swatchC.
            gradientColors
        } else {
            // Every other case publishes GradientColors with all four colours Unspecified.
            GradientColors()
        }

    // Background theme configuration
    val backgroundTheme = if (isGradient) {
        // Both gradient-mode backgrounds are swatchO with tonalElevation left Unspecified, so dark
        // and light look the same here.
        if (isDark) {
            darkBackground
        } else {
            lightBackground
        }
    } else {
        // Outside gradient mode the background follows the chosen scheme, dynamic schemes
        // included, and carries a 2 dp tonal elevation.
        BackgroundTheme(
            color = colorScheme.background,
            tonalElevation = 2.dp
        )
    }

    // The locals are provided outside MaterialTheme, so every composable in content sees both of
    // them as well as the theme itself.
    CompositionLocalProvider(
        LocalGradientColors provides currentGradientColors,
        LocalBackgroundTheme provides backgroundTheme,
    ) {
        // Shapes follow alternateShapes, while typography always comes from OpenSansTheme.
        MaterialTheme(
            colorScheme = colorScheme,
            typography = OpenSansTheme.typography,
            shapes = if (alternateShapes) ShapeDefaults.alternateShapes else ShapeDefaults.defaultShapes,
            content = content
        )

    }
}
