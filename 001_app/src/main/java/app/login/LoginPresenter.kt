package app.login

import app.di20.BasePresenter
import app.callbacks.RegistrationService
import com.teltatix.app.geolocation.data.repo.geolocation.GeoLocationClient

/**
 * Holds the services that the login actions and callbacks reach through it.
 */
class LoginPresenter(
    val repository: RegistrationService,
    val locationClient: GeoLocationClient,
    view: LoginView,
) : BasePresenter<LoginView>(view)
