/*
 * Builds a composable lambda that shows the fragment's DashboardContent inside the app's
 * ThemedSurface.
 */
package app.home.handlers

import androidx.compose.runtime.Composable
import com.teltatix.app.home.dashboard.DashboardFragment
import app.ui.theme.ThemedSurface

internal fun DashboardComposeContent(
    fragment: DashboardFragment
): @Composable () -> Unit = {
    ThemedSurface {
        DashboardContent(fragment)()
    }
}
