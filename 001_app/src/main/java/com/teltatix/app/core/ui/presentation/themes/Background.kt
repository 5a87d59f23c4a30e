/*
 * Holds the BackgroundTheme that AwanTheme provides, with BackgroundTheme() as the default
 * elsewhere.
 */
package com.teltatix.app.core.ui.presentation.themes

import androidx.compose.runtime.staticCompositionLocalOf

import app.ui.theme.BackgroundTheme

internal val LocalBackgroundTheme = staticCompositionLocalOf { BackgroundTheme() }
