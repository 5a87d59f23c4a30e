/*
 * Presenter that binds an EditProfileView to a NetworkGateway and declares no methods of its own.
 */
package app.profile

import app.callbacks.NetworkGateway
import app.di20.BasePresenter

class EditProfilePresenter(
    val repository: NetworkGateway,
    view: EditProfileView
) : BasePresenter<EditProfileView>(view)
