/*
 * Places the online order actions inside a light, non-gradient ThemedSurface with alternate shapes
 * for the given fragment.
 */
package app.home.handlers

import androidx.compose.runtime.Composable
import com.teltatix.app.home.dashboard.DashboardFragment
import app.ui.theme.ThemedSurface

@Composable
fun OnlineOrderScaffoldComposable(fragment: DashboardFragment) {
    ThemedSurface(isDark = false, isGradient = false, alternateShapes = true) {
        OnlineOrderSectionComposable(fragment)
    }
}
