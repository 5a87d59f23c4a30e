package app.activity.clicks

import app.callbacks.RegistrationService
import app.di20.BasePresenter

/**
 * Holds what the OTP screen's resend and verify listeners send: the phone number ([token]) and
 * the service the requests go through.
 */
class DigitalSignaturePresenter(
    val token: String,
    val repository: RegistrationService,
    view: DigitalSignatureView
) : BasePresenter<DigitalSignatureView>(view)
