/*
 * Wraps DashboardHeaderComposable in a light, non-gradient ThemedSurface with alternate shapes.
 * When the composer reports that nothing changed, the whole group is skipped.
 */
package app.home.handlers

import androidx.compose.runtime.Composer
import com.teltatix.app.home.dashboard.DashboardFragment
import app.ui.theme.ThemedSurfaceKt

class DashboardScaffoldComposable(private val fragment: DashboardFragment) : Function2<Composer, Int, Unit> {
 override fun invoke(composer: Composer, changed: Int) {
 // Nothing to redraw when the composer can skip this group
 if ((changed and 0xb) == 2 && composer.skipping) {
 composer.skipToGroupEnd()
 } else {
 ThemedSurfaceKt.ThemedSurface(false, false, true, u0.b_2.b(composer, -603252252, DashboardHeaderComposable(fragment)), composer, 3456, 3)
 }
 }
}
