/*
 * Collects the app's fixed Compose colours as Color values built from packed numeric literals. It
 * also has defaultButtonColors, which maps four of these swatches onto Material 3 button colours
 * for the enabled and disabled states. Swatches are read by name, so renumbering one changes every
 * caller that uses that name.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.graphics.Color

/**
 * The app's colour swatches, read as ColorPalette.ColorSwatchN.
 */
object ColorPalette {
    /**
     * Each swatch is created once, when ColorPalette is first accessed, and is then shared as an
     * object property.
     */
    val ColorSwatch1 = Color(4294244860L)

    val ColorSwatch2 = Color(4293917439L)

    val ColorSwatch3 = Color(4285780735L)

    val ColorSwatch4 = Color(4278816731L)

    val ColorSwatch5 = Color(4278673061L)

    val ColorSwatch6 = Color(4294966249L)

    val ColorSwatch7 = Color(4294895731L)

    val ColorSwatch8 = Color(4294101324L)

    val ColorSwatch9 = Color(4278190080L)

    val ColorSwatch10 = Color(4288716960L)

    val ColorSwatch11 = Color(4285558896L)

    val ColorSwatch12 = Color(4282466625L)

    val ColorSwatch13 = Color(4279308561L)

    val ColorSwatch14 = Color(4294967295L)

    /**
     * ColorSwatch15 and ColorSwatch25 fit in an Int and use Color(Int). Values above 2147483647, such
     * as 4294967295, only fit a Long, which is why the others use Color(Long).
     */
    val ColorSwatch15 = Color(16777215)

    val ColorSwatch16 = Color(4294440951L)

    val ColorSwatch17 = Color(4294046193L)

    val ColorSwatch18 = Color(4292401368L)

    val ColorSwatch19 = Color(4293655535L)

    val ColorSwatch20 = Color(4281192785L)

    val ColorSwatch21 = Color(4279934007L)

    val ColorSwatch22 = Color(4294895335L)

    val ColorSwatch23 = Color(4293604672L)

    val ColorSwatch24 = Color(4292418086L)

    val ColorSwatch25 = Color(385546745)

    val ColorSwatch26 = Color(2496579784L)

    /**
     * Enabled buttons use ColorSwatch4 with ColorSwatch14 content, and disabled buttons use
     * ColorSwatch17 with ColorSwatch10 content. This must be called from a composable, because
     * ButtonDefaults.buttonColors is itself composable.
     */
    @Composable
    fun defaultButtonColors() = ButtonDefaults.buttonColors(
        containerColor = ColorSwatch4,
        contentColor = ColorSwatch14,
        disabledContainerColor = ColorSwatch17,
        disabledContentColor = ColorSwatch10
    )
}
