package app.theme

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Named colours of the credit-line (KYC info) screens, taken from the app's swatches. */
val HeaderBackground = ColorPalette.ColorSwatch4
val ScreenBackground = ColorPalette.ColorSwatch14
val TitleTextColor = ColorPalette.ColorSwatch13
val CaptionTextColor = ColorPalette.ColorSwatch11
val AmountTextColor = ColorPalette.ColorSwatch4
val DividerColor = ColorPalette.ColorSwatch17

/** The loan simulation's chips: white with a grey outline, or filled with white text when chosen. */
val UncheckedBackground = ColorPalette.ColorSwatch14
val UncheckedBorder = ColorPalette.ColorSwatch18
val UncheckedText = ColorPalette.ColorSwatch13
val CheckedContent = ColorPalette.ColorSwatch14

/** The immediate-disbursement card: light yellow, with the colour scheme's yellow behind the amount badge. */
val CardContainer = ColorPalette.ColorSwatch6
val BadgeBackground = ColorPalette.ColorSwatch8

/** The footer's top shadow fades from clear to a light grey. */
val GradientStart = Color.Transparent
val GradientEnd = ColorPalette.ColorSwatch18

/** The footer's apply button: the app's primary blue with white text. */
@Composable
fun primaryButtonColors(): ButtonColors = ButtonDefaults.buttonColors(
    backgroundColor = ColorPalette.ColorSwatch4,
    contentColor = ColorPalette.ColorSwatch14,
    disabledBackgroundColor = ColorPalette.ColorSwatch17,
    disabledContentColor = ColorPalette.ColorSwatch10
)
