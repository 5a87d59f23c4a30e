/*
 * Screen contract that LoginMemberCallback and EligibilityCallback drive, adding login, merchant,
 * eligibility and session display to BaseView.
 */
package app.login

import app.di20.BaseView

interface LoginView : BaseView {

    fun showLoginSuccess()

    fun finishLogin()

    fun showMerchantInfo(
        merchantName: String?,
        ownerName: String?,
        merchantId: String?,
        merchantType: String?,
        deliveryAddress: String?,
        referralCode: String?,
    )

    fun showEligibility(isEligible: Boolean?)

    fun saveSession(token: String, memberId: String)
}
