/*
 * Starts PromoListActivity from the fragment's context. requireContext throws if the fragment is
 * not attached.
 */
package app.home.handlers

import android.content.Intent
import com.teltatix.app.home.dashboard.DashboardFragment
import com.teltatix.app.home.dashboard.banner.list.PromoListActivity

class PromoListClickAction(private val fragment: DashboardFragment) : Function0<kotlin.Unit> {
 override fun invoke() {
 fragment.startActivity(Intent(fragment.requireContext(), PromoListActivity::class.java))
 }
}
