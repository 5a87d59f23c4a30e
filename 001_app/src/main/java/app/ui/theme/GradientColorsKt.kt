package app.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * CompositionLocal for gradient colors
 */
val LocalGradientColors = staticCompositionLocalOf { GradientColors() }
