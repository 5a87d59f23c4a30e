/*
 * Starts the forgot-password flow: requestOtp shows the loader, posts the phone number tagged
 * FORGOT_PASSWORD to the OTP endpoint through the repository's headless service, and reports the
 * outcome back to the bound view.
 */
package app.ui.listeners

import app.callbacks.ActionCallback
import app.callbacks.ApiError
import app.callbacks.NetworkGateway
import app.callbacks.RegistrationService
import app.di20.BasePresenter
import com.teltatix.app.network.model.response.AwanResponse
import functional.applyDefaultSchedulers
import functional.subscribeWithCallbacks
import java.util.HashMap

class ForgotPasswordPresenter(
    val repository: RegistrationService,
    gateway: NetworkGateway,
    view: ForgotPasswordView
) : BasePresenter<ForgotPasswordView>(view = view) {

    fun requestOtp(phoneNumber: String) {

        view.showLoading()

        val requestBody = HashMap<String, Any>()
        requestBody["phoneNumber"] = phoneNumber
        requestBody["type"] = "FORGOT_PASSWORD"

        // Success hides the loader and moves on to the OTP screen; failure only passes the error
        // to view.handleError.
        val callback = object : ActionCallback<AwanResponse> {
            override fun onError(error: ApiError) {
                view.handleError(error)
            }

            override fun onSuccess() {
                view.hideLoading()
                view.navigateToOtp()
            }
        }

        // The subscription is kept in the inherited disposables instead of being dropped, and it
        // runs on the default schedulers set by applyDefaultSchedulers.
        disposables.add(
            repository.headlessService.sendOtp(requestBody).applyDefaultSchedulers().subscribeWithCallbacks(
                { callback.onSuccess() },
                { callback.onError(it) }
            )
        )
    }

}
