package theme

import app.ui.theme.ColorPalette

/** Named colours of the dashboard's discount tags, taken from the app's swatches. */
val ecommerceError_Default = ColorPalette.swatchZ
val tagStatusColor_lightSurface = ColorPalette.swatchY
val tagStatusColor_darkSurface = ColorPalette.swatchAb
val DiscountedPriceColor = ColorPalette.swatchZ
