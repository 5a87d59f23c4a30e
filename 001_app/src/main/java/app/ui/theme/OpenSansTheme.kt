/*
 * Defines the Open Sans font family and a Material 3 Typography built on it for Compose. The
 * family maps bundled font resources to weight and style pairs, so a TextStyle that asks for a
 * weight and style gets the matching file. Every typography style uses this family. Display,
 * headline, title and label styles are SemiBold, while body styles are Normal.
 */
package app.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.teltatix.app.R

object OpenSansTheme {

    /**
     * Six weights, Light, Normal, Medium, SemiBold, Bold and ExtraBold, are each listed once
     * upright and once italic, giving twelve entries.
     */
    val openSansFontFamily = FontFamily(
        Font(R.font.opensans_bold, FontWeight.Bold, FontStyle.Normal),
        Font(R.font.opensans_bolditalic, FontWeight.Bold, FontStyle.Italic),
        Font(R.font.opensans_extrabold, FontWeight.ExtraBold, FontStyle.Normal),
        Font(R.font.opensans_extrabolditalic, FontWeight.ExtraBold, FontStyle.Italic),
        Font(R.font.opensans_regular, FontWeight.Normal, FontStyle.Normal),
        Font(R.font.opensans_italic, FontWeight.Normal, FontStyle.Italic),
        Font(R.font.opensans_light, FontWeight.Light, FontStyle.Normal),
        Font(R.font.opensans_lightitalic, FontWeight.Light, FontStyle.Italic),
        Font(R.font.opensans_medium, FontWeight.Medium, FontStyle.Normal),
        Font(R.font.opensans_mediumitalic, FontWeight.Medium, FontStyle.Italic),
        Font(R.font.opensans_semibold, FontWeight.SemiBold, FontStyle.Normal),
        Font(R.font.opensans_semibolditalic, FontWeight.SemiBold, FontStyle.Italic)
    )

    /**
     * Sizes fall step by step within each group. Each line height is 6 to 14 sp above its font
     * size, with the gap growing on larger text: displayLarge is 48 on 62 and bodySmall is 10 on
     * 16. Label styles repeat the body sizes and line heights (14/20, 12/18, 10/16) and differ
     * only in weight.
     */
    val typography = Typography(
        displayLarge = TextStyle(fontFamily = openSansFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 48.sp, lineHeight = 62.sp),
        displayMedium = TextStyle(fontFamily = openSansFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 36.sp, lineHeight = 46.sp),
        displaySmall = TextStyle(fontFamily = openSansFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 32.sp, lineHeight = 40.sp),

        headlineLarge = TextStyle(fontFamily = openSansFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 28.sp, lineHeight = 36.sp),
        headlineMedium = TextStyle(fontFamily = openSansFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 24.sp, lineHeight = 32.sp),
        headlineSmall = TextStyle(fontFamily = openSansFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 22.sp, lineHeight = 28.sp),

        titleLarge = TextStyle(fontFamily = openSansFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 20.sp, lineHeight = 26.sp),
        titleMedium = TextStyle(fontFamily = openSansFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 18.sp, lineHeight = 24.sp),
        titleSmall = TextStyle(fontFamily = openSansFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 16.sp, lineHeight = 22.sp),

        bodyLarge = TextStyle(fontFamily = openSansFontFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 20.sp),
        bodyMedium = TextStyle(fontFamily = openSansFontFamily, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 18.sp),
        bodySmall = TextStyle(fontFamily = openSansFontFamily, fontWeight = FontWeight.Normal, fontSize = 10.sp, lineHeight = 16.sp),

        labelLarge = TextStyle(fontFamily = openSansFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 14.sp, lineHeight = 20.sp),
        labelMedium = TextStyle(fontFamily = openSansFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 12.sp, lineHeight = 18.sp),
        labelSmall = TextStyle(fontFamily = openSansFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 10.sp, lineHeight = 16.sp)
    )
}
