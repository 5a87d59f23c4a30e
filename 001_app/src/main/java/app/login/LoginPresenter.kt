/*
 * Presenter for the login view that holds the registration service and the location client used by
 * the location check.
 */
package app.login

import app.di20.BasePresenter
import app.callbacks.RegistrationService
import com.teltatix.app.geolocation.data.repo.geolocation.GeoLocationClient
import com.teltatix.app.network.AuthApiService
import com.teltatix.app.network.model.request.LoginMemberRequest

class LoginPresenter(
    val repository: RegistrationService,
    val locationClient: GeoLocationClient,
    view: LoginView,
) : BasePresenter<LoginView>(view) {

    fun loginMember(request: LoginMemberRequest) {
        // Each call builds a new AuthApiService on the headless service, sends the result to
        // LoginMemberCallback and keeps the subscription in disposables.
        disposables.add(AuthApiService(repository.headlessService).loginMemberDisposable(request, LoginMemberCallback(this)))
    }
}
