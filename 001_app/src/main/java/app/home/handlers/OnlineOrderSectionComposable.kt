package app.home.handlers

import androidx.compose.runtime.Composer
import com.teltatix.app.home.dashboard.DashboardFragment
import app.order.ui.OrderActionsKt

class OnlineOrderSectionComposable(private val fragment: DashboardFragment) : Function2<Composer, Int, Unit> {
 override fun invoke(composer: Composer, changed: Int) {
 // Nothing to redraw when the composer can skip this group
 if ((changed and 0xb) == 2 && composer.skipping) {
 composer.skipToGroupEnd()
 } else {
 // The first action opens online orders with the stored onboarding flag; the second opens the
 // sales record.
 OrderActionsKt.orderActions(0, 1, composer, null, OnlineOrderOnboardAction(fragment), SalesRecordClickAction(fragment))
 }
 }
}
