package app.home.handlers

import androidx.compose.runtime.Composer
import com.teltatix.app.home.dashboard.DashboardFragment
import app.ui.theme.ThemedSurfaceKt

class DashboardSectionComposable(private val fragment: DashboardFragment) : Function2<Composer, Int, Unit> {
 override fun invoke(composer: Composer, changed: Int) {
 // Nothing to redraw when the composer can skip this group
 if ((changed and 0xb) == 2 && composer.skipping) {
 composer.skipToGroupEnd()
 } else {
 // Wraps the promo section in the themed surface; the fragment is passed down for the click
 // handlers.
 ThemedSurfaceKt.ThemedSurface(false, false, true, u0.b_2.b(composer, 546580035, PromoSectionComposable(fragment)), composer, 3456, 3)
 }
 }
}
