package app.home.handlers

import androidx.compose.runtime.Composer
import com.teltatix.app.home.dashboard.DashboardFragment
import app.di18.PromoSectionKt

class PromoSectionComposable(private val fragment: DashboardFragment) : Function2<Composer, Int, Unit> {
 override fun invoke(composer: Composer, changed: Int) {
 // Nothing to redraw when the composer can skip this group
 if ((changed and 0xb) == 2 && composer.skipping) {
 composer.skipToGroupEnd()
 } else {
 // Clicking a promo opens its detail by id; the list action opens the full promo list.
 PromoSectionKt.PromoSection(null, null, PromoDetailClickHandler(fragment), PromoListClickAction(fragment), composer, 0, 3)
 }
 }
}
