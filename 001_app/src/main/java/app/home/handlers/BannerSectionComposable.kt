package app.home.handlers

import androidx.compose.runtime.Composer
import com.teltatix.app.home.dashboard.DashboardFragment
import app.home.tutorial.BannerListKt

class BannerSectionComposable(private val fragment: DashboardFragment) : Function2<Composer, Int, Unit> {
 override fun invoke(composer: Composer, changed: Int) {
 // Nothing to redraw when the composer can skip this group
 if ((changed and 0xb) == 2 && composer.skipping) {
 composer.skipToGroupEnd()
 } else {
 // Each run builds a new click handler bound to the same fragment.
 BannerListKt.BannerList(null, null, BannerClickHandler(fragment), composer, 0, 3)
 }
 }
}
