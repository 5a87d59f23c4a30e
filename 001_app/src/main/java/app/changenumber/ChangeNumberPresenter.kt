package app.changenumber

import app.callbacks.RegistrationService
import app.di20.BasePresenter

/**
 * Presenter for the change-number screen.
 */
class ChangeNumberPresenter(
    val repository: RegistrationService,
    view: ChangeNumberView,
) : BasePresenter<ChangeNumberView>(view)
