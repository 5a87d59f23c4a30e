package theme

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import app.ui.theme.ColorPalette

/** Named colours of the sign-up screens, taken from the app's swatches. */
val HeaderColor = ColorPalette.swatchN
val TitleTextColor = ColorPalette.swatchM
val BorderColor = ColorPalette.swatchS
val FieldBackgroundColor = ColorPalette.swatchO
val CheckboxUncheckedColor = ColorPalette.swatchK

/** The primary blue button with white text; grey when disabled. */
@Composable
fun primaryButtonColors(): ButtonColors = ColorPalette.buttonColors
