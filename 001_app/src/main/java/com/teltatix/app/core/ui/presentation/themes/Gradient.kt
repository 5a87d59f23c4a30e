/*
 * Holds the GradientColors that AwanTheme provides, with GradientColors() as the default
 * elsewhere.
 */
package com.teltatix.app.core.ui.presentation.themes

import androidx.compose.runtime.staticCompositionLocalOf

import theme.GradientColors

internal val LocalGradientColors = staticCompositionLocalOf { GradientColors() }
