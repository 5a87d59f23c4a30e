package app.businessprofile

import app.callbacks.NetworkGateway
import app.di20.BasePresenter

/**
 * Presenter for BusinessProfileActivity.
 */
class BusinessProfilePresenter(
    val repository: NetworkGateway,
    view: BusinessProfileView,
) : BasePresenter<BusinessProfileView>(view)
