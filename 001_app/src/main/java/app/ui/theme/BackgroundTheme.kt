package app.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Contains and provides access to the current background theme configuration.
 * Use [LocalBackgroundTheme.current] to access the current theme.
 *
 * Example:
 * ```kotlin
 * @Composable
 * fun Background() {
 *     val background = LocalBackgroundTheme.current.color
 *     Box(
 *         modifier = Modifier.background(background)
 *     )
 * }
 * ```
 *
 * @property color The main background color of the screen
 * @property tonalElevation Tonal elevation used for surfaces
 */
@Immutable
data class BackgroundTheme(
    val color: Color = Color.Unspecified,
    val tonalElevation: Dp = Dp.Unspecified
)
