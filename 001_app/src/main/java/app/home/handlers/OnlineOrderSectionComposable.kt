/*
 * Shows orderActions, sending order taps to OnlineOrderOnboardAction and record taps to
 * SalesRecordClickAction.
 */
package app.home.handlers

import androidx.compose.runtime.Composable
import com.teltatix.app.home.dashboard.DashboardFragment
import app.order.ui.orderActions

@Composable
fun OnlineOrderSectionComposable(fragment: DashboardFragment) {
    orderActions(onOrderClick = OnlineOrderOnboardAction(fragment), onRecordClick = SalesRecordClickAction(fragment))
}
