/*
 * Shows Tutorials and sends each selection to a BannerClickHandler bound to this fragment.
 */
package app.home.handlers

import androidx.compose.runtime.Composable
import com.teltatix.app.home.dashboard.DashboardFragment
import app.home.tutorial.Tutorials

@Composable
fun BannerSectionComposable(fragment: DashboardFragment) {
    Tutorials(onSelect = BannerClickHandler(fragment))
}
