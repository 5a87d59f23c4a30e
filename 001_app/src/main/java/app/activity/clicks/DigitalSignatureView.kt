package app.activity.clicks

import app.di20.BaseView

/**
 * The OTP screen as its presenter's callbacks see it.
 */
interface DigitalSignatureView : BaseView {
    fun setVerifyEnabled(isEnabled: Boolean)
    fun showSignatureSaved()
    fun onLoadingDone()
    fun showError(message: String)
    fun showOtpResent()
}
