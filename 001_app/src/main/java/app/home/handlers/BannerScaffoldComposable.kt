package app.home.handlers

import androidx.compose.runtime.Composer
import com.teltatix.app.home.dashboard.DashboardFragment
import app.ui.theme.ThemedSurfaceKt

class BannerScaffoldComposable(private val fragment: DashboardFragment) : Function2<Composer, Int, Unit> {
 override fun invoke(composer: Composer, changed: Int) {
 // Nothing to redraw when the composer can skip this group
 if ((changed and 0xb) == 2 && composer.skipping) {
 composer.skipToGroupEnd()
 } else {
 // Wraps the banner list in the themed surface, using the same flags as the other dashboard
 // sections.
 ThemedSurfaceKt.ThemedSurface(false, false, true, u0.b_2.b(composer, 1696412322, BannerSectionComposable(fragment)), composer, 3456, 3)
 }
 }
}
