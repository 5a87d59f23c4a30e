package app.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Contains gradient colors for the theme.
 * Use [LocalGradientColors.current] to access the current theme gradient colors.
 *
 * Example:
 * ```kotlin
 * @Composable
 * fun Background() {
 *     val gradientColor = LocalGradientColors.current.primary
 *     // Use gradientColor in your gradient
 * }
 * ```
 *
 * @property primary Primary gradient color
 * @property secondary Secondary gradient color
 * @property tertiary Tertiary gradient color
 * @property neutral Neutral gradient color
 */
@Immutable
data class GradientColors(
    val primary: Color = Color.Unspecified,
    val secondary: Color = Color.Unspecified,
    val tertiary: Color = Color.Unspecified,
    val neutral: Color = Color.Unspecified
)
