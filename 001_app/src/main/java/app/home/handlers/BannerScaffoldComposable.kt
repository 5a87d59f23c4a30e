/*
 * Wraps the banner section in a light, non-gradient ThemedSurface with alternate shapes, passing
 * the fragment through.
 */
package app.home.handlers

import androidx.compose.runtime.Composable
import com.teltatix.app.home.dashboard.DashboardFragment
import app.ui.theme.ThemedSurface

@Composable
fun BannerScaffoldComposable(fragment: DashboardFragment) {
    ThemedSurface(isDark = false, isGradient = false, alternateShapes = true) {
        BannerSectionComposable(fragment)
    }
}
