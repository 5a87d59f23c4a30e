/*
 * Opens PromoDetailActivity for a tapped promo id, which it passes as the promoId extra. The view
 * event is tracked first, with an empty middle argument, and only then does the activity start.
 */
package app.home.handlers

import android.content.Intent
import com.teltatix.app.home.dashboard.DashboardFragment
import com.teltatix.app.stilib.ui.activity.transaction.promo.PromoDetailActivity

class PromoDetailClickHandler(private val fragment: DashboardFragment) : Function1<String, kotlin.Unit> {
 override fun invoke(promoId: String) {
 fragment.trackEvent("Viewed Promo Detail", "", promoId)
 val context = fragment.requireContext()
 val intent = Intent(context, PromoDetailActivity::class.java)
 intent.putExtra("promoId", promoId)
 fragment.startActivity(intent)
 }
}
