/*
 * Holds the app's fixed colours as ARGB values, a few role names that alias them, and a composable
 * set of button colours built from them. The theme schemes pick their colours from these same
 * swatches.
 */
package app.ui.theme

import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ColorPalette {
    val swatchA = Color(0xFFF4F9FC)
    val swatchB = Color(0xFFEFFAFF)
    val swatchC = Color(0xFF098FDB)
    val swatchD = Color(0xFF075EA5)
    val swatchE = Color(0xFF075EA5)
    val swatchF = Color(0xFFFFFBE9)
    val swatchG = Color(0xFFFFF5C2)
    val swatchH = Color(0xFFFEE873)
    val swatchI = Color(0xFFF2C94C)
    val swatchJ = Color(0xFF000000)
    val swatchK = Color(0xFFA0A0A0)
    val swatchL = Color(0xFF707070)
    val swatchM = Color(0xFF414141)
    val swatchN = Color(0xFF111111)
    val swatchO = Color(0xFFFFFFFF)
    val swatchP = Color(0xFFF7F7F7)
    val swatchQ = Color(0xFFF1F1F1)
    val swatchR = Color(0xFFE4E4E4)
    val swatchS = Color(0xFFD8D8D8)
    val swatchT = Color(0xFFEBFBEF)
    val swatchU = Color(0xFF2DD151)
    val swatchV = Color(0xFF1A9C37)
    val swatchW = Color(0xFF3DC057)
    val swatchX = Color(0xFF2E9F45)
    val swatchY = Color(0xFFFEE6E7)
    val swatchZ = Color(0xFFEB3540)
    val swatchAa = Color(0xFFD91A26)
    val swatchAb = Color(0xFFBB1822)
    val swatchAc = Color(0xFFFF4B59)
    /**
     * The leading byte is alpha, so this swatch and the next are partly transparent, while every
     * other swatch is fully opaque.
     */
    val swatchAd = Color(0x16FAF9F9)
    val swatchAe = Color(0x94CEC8C8)

    /** Named colours of the onboarding and sign-up sheets. */
    val primaryButtonContent = swatchO
    val secondaryButtonContent = swatchC
    val textPrimary = swatchN
    val divider = swatchR
    val bottomSheetHandle = swatchQ
    val screenBackground = swatchO

    /**
     * This is a getter rather than a stored value because ButtonDefaults.buttonColors must be
     * called during composition. Each read builds a new set: swatchO content on swatchC when
     * enabled, and swatchK on swatchQ when disabled.
     */
    val buttonColors
        @Composable
        get() = ButtonDefaults.buttonColors(
            containerColor = swatchC,
            contentColor = swatchO,
            disabledContainerColor = swatchQ,
            disabledContentColor = swatchK


        )
}
