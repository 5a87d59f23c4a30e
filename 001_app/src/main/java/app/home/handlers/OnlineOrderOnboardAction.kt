package app.home.handlers

import com.teltatix.app.home.dashboard.DashboardFragment

class OnlineOrderOnboardAction(private val fragment: DashboardFragment) : Function0<kotlin.Unit> {
 override fun invoke() {
 // Does nothing when no listener is set; the onboarding flag defaults to false.
 fragment.onlineOrderListener?.onOnlineOrderClick(fragment.getPreferenceHelper().sharedPreferences.getBoolean("onlineOrderOnboardShow", false), "new_order", fragment.supplierInfo.supplierId, fragment.onlineOrderData)
 }
}
