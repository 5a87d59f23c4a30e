/*
 * Screen contract driven by the onboarding presenter and its callbacks. Setters take values from
 * the last-loan response, show methods switch the visible step, and saveLocation receives a
 * location fix.
 */
package app.kyc.onboarding

import app.base.BaseView

interface OnboardingKycView: BaseView {
    fun setOpenApps(openApps: Boolean)
    fun setSupplierId(supplierId: String)
    fun showSupplierSelection()
    fun showLimitApplication()
    fun showKycSubmissionScreen()
    fun showDone()
    fun setLastAppWithMinKyc(lastAppWithMinKyc: Boolean?)
    fun showPrivyStatus(privyStatus: String?)
    fun saveLocation(latitude: Double?, longtitude: Double?)
}
