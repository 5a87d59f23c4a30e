/*
 * Shows Information, opening a promo's detail when an item is tapped and the full promo list on
 * load more.
 */
package app.home.handlers

import androidx.compose.runtime.Composable
import com.teltatix.app.home.dashboard.DashboardFragment
import com.teltatix.app.home.dashboard.compose.information.Information

@Composable
fun PromoSectionComposable(fragment: DashboardFragment) {
    Information(onItemClick = PromoDetailClickHandler(fragment), onLoadMoreClick = PromoListClickAction(fragment))
}
