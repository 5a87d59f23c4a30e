/*
 * Draws a MessageBanner with the given title and sends taps to MessageBannerAction for the
 * fragment. Its modifier is built from the theme's horizontal and vertical padding dimensions. The
 * group is skipped when the composer allows it.
 */
package app.home.handlers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.onboarding.MessageBannerKt
import com.teltatix.app.home.dashboard.DashboardFragment
import app.ui.theme.Dimens

class DashboardTitleComposable(private val fragment: DashboardFragment, private val title: String?) : Function2<Composer, Int, Unit> {
 override fun invoke(composer: Composer, changed: Int) {
 // Nothing to redraw when the composer can skip this group
 if ((changed and 0xb) == 2 && composer.skipping) {
 composer.skipToGroupEnd()
 } else {
 // A null title turns into the literal text "null", because toString is called on the nullable
 // value.
 val text = title.toString()
 MessageBannerKt.MessageBanner(0, 0, composer,
 androidx.compose.foundation.layout.e_2.d(androidx.compose.foundation.layout.d_2.f(Modifier, Dimens.paddingHorizontal, Dimens.paddingVertical)),
 text, MessageBannerAction(fragment))
 }
 }
}
