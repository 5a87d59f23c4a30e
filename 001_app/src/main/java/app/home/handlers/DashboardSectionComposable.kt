/*
 * Places the promo section inside a light, non-gradient ThemedSurface with alternate shapes for
 * this dashboard fragment.
 */
package app.home.handlers

import androidx.compose.runtime.Composable
import com.teltatix.app.home.dashboard.DashboardFragment
import app.ui.theme.ThemedSurface

@Composable
fun DashboardSectionComposable(fragment: DashboardFragment) {
    ThemedSurface(isDark = false, isGradient = false, alternateShapes = true) {
        PromoSectionComposable(fragment)
    }
}
