/*
 * Sends a password reset for an email or phone through the registration service's headlessService
 * and reports the outcome to a ResetPasswordView. Loading is shown before the request. Success
 * hides it and calls onResetSuccess, while errors go to the view's handleError.
 */
package app.ui.entrypoints

import app.callbacks.ActionCallback
import app.callbacks.ApiError
import app.callbacks.NetworkGateway
import app.callbacks.RegistrationService
import app.di20.BasePresenter
import com.teltatix.app.network.model.request.ResetRequest
import com.teltatix.app.network.model.response.AwanResponse
import functional.applyDefaultSchedulers
import functional.subscribeWithCallbacks

class ResetPasswordPresenter(private val authRepository: RegistrationService, dataLayerImpl: NetworkGateway, view: ResetPasswordView) :
    BasePresenter<ResetPasswordView>(view) {

    fun resetPassword(emailOrPhone: String?, password: String) {
        view.showLoading()

        val resetRequest = ResetRequest(
            true,
            emailOrPhone, password
        )
        val callback: ActionCallback<AwanResponse> = object : ActionCallback<AwanResponse> {
            override fun onSuccess() {
                view.hideLoading()
                view.onResetSuccess()
            }

            override fun onError(apiError: ApiError) {
                view.handleError(apiError)
            }
        }
        // The success lambda ignores the response value and only signals completion.
        val disposable = authRepository.headlessService.resetPassword(resetRequest)
            .applyDefaultSchedulers()
            .subscribeWithCallbacks({ callback.onSuccess() }, { callback.onError(it) })
        // The subscription joins the inherited disposables collection instead of being held
        // locally.
        disposables.add(disposable)
    }
}
