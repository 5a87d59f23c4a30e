/*
 * Screen operations that the OTP change presenter and its result callbacks drive.
 */
package app.otp

import app.di20.BaseView

interface OtpChangeView : BaseView {
    fun showError(message: String)
    fun showSuccess()
    fun setSubmitEnabled(enabled: Boolean)
    fun finishWithResult()
    fun showErrorDialog(message: String)
}
