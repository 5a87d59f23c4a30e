package app.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * CompositionLocal for background theme data
 */
val LocalBackgroundTheme = staticCompositionLocalOf { BackgroundTheme() }
