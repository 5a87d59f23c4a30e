/*
 * View contract for the account screen covering loan details, messages and referral visibility.
 */
package app.home.account

import app.di20.BaseView

interface AccountView : BaseView {
    fun showLoanDetails()
    fun showMessage(message: String)
    fun setReferralVisible(visible: Boolean)
}
