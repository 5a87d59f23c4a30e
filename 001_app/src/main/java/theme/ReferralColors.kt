package theme

import app.ui.theme.ColorPalette

/** The dashboard referral card's fill and text, taken from the app's swatches. */
val CardContainerColor = ColorPalette.swatchB
val CardTextColor = ColorPalette.swatchD
