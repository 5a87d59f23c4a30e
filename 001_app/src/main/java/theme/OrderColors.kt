package theme

import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette

/** Named colours and spacings of the home screen's order cards, taken from the app's swatches. */
val PrimaryTextColor = ColorPalette.textPrimary
val BadgeBackgroundColor = ColorPalette.swatchZ
val BadgeTextColor = ColorPalette.swatchO
val ContentPadding = 16.dp
val IconTextSpacing = 4.dp
