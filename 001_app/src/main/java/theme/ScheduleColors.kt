package theme

import androidx.compose.runtime.staticCompositionLocalOf
import app.ui.theme.ColorPalette
import app.ui.theme.filledButtonColors

/** Named colours of the dashboard's schedule card, taken from the app's swatches. */
val ColorAccent = ColorPalette.swatchC
val ColorTextGray = ColorPalette.swatchL

/** The app's colour scheme for content drawn on the primary colour. */
val LocalAppColors = staticCompositionLocalOf { filledButtonColors }
