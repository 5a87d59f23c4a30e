/*
 * Draws the dashboard info card inside a composition group. On each run it reads the icon, title
 * and subtitle from the fragment's state holders and sends taps to InfoCardAction. The whole group
 * is skipped when the change bits and the composer allow it.
 */
package app.home.handlers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.teltatix.app.home.dashboard.DashboardFragment
import app.discount.InfoCardKt

class DashboardHeaderComposable(private val fragment: DashboardFragment) : Function2<Composer, Int, Unit> {
 override fun invoke(composer: Composer, changed: Int) {
 // Nothing to redraw when the composer can skip this group
 if ((changed and 0xb) == 2 && composer.skipping) {
 composer.skipToGroupEnd()
 } else {
 InfoCardKt.InfoCard(androidx.compose.foundation.layout.d_2.g(Modifier, 0.0f, 8, 1), null, fragment.infoCardIcon.value, fragment.infoCardTitle.value, fragment.infoCardSubtitle.value, InfoCardAction(fragment), composer, 6, 2)
 }
 }
}
