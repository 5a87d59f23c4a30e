/*
 * Four fixed spacing steps, rising by 4 dp from 4 to 16 dp.
 */
package app.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Spacing {
    val spaceSmall: Dp = 4.dp
    val spaceMedium: Dp = 8.dp
    val spaceLarge: Dp = 12.dp
    val spaceXLarge: Dp = 16.dp
}
