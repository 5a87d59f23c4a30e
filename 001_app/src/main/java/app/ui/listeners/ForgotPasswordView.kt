/*
 * View contract that adds a navigate-to-OTP step to BaseView.
 */
package app.ui.listeners

import app.di20.BaseView

interface ForgotPasswordView : BaseView {
    fun navigateToOtp()
}
