/*
 * Returns a composable lambda that places the recommendations section built by
 * DashboardComposeSection inside ThemedSurface, passing the fragment and supplierId through
 * unchanged.
 */
package app.home.handlers

import androidx.compose.runtime.Composable
import com.teltatix.app.home.dashboard.DashboardFragment
import app.ui.theme.ThemedSurface

internal fun DashboardComposeWrapper(
    fragment: DashboardFragment,
    supplierId: String
): @Composable () -> Unit = {
    ThemedSurface(
        content = DashboardComposeSection(
            fragment = fragment,
            supplierId = supplierId
        )
    )
}
