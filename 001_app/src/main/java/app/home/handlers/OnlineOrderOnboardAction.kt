/*
 * On tap, asks the fragment's presenter to fetch "new_order" drafts. It passes the stored
 * onboarding flag, which defaults to false, plus the last loan's supplier id. Nothing happens
 * while presenter is null.
 */
package app.home.handlers

import com.teltatix.app.home.dashboard.DashboardFragment

class OnlineOrderOnboardAction(private val fragment: DashboardFragment) : Function0<kotlin.Unit> {
 override fun invoke() {
 fragment.presenter?.fetchDraftOrders(fragment.preferences.preferences.getBoolean("onlineOrderOnboardShow", false), "new_order", fragment.lastLoanDetails.supplierId, fragment.onlineOrderFlag)
 }
}
