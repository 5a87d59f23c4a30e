/*
 * Runs merchant registration through RegistrationService and reports to the view. Loading is shown
 * before the request and hidden on both success and error. The returned disposable is added to the
 * base presenter's disposables.
 */
package app.inject

import app.di20.BasePresenter
import app.callbacks.ApiError
import app.callbacks.RegistrationService
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.request.RegisterRequest
import com.teltatix.app.network.model.response.RegisterMerchantResponse

class MerchantRegisterPresenter(
    private val registerRepository: RegistrationService,
    view: MerchantRegisterView
) : BasePresenter<MerchantRegisterView>(view) {

    fun register(body: RegisterRequest) {
        view.showLoading()
        val disposable = registerRepository.register(body, object : ResultCallback<RegisterMerchantResponse> {
            override fun onSuccess(response: RegisterMerchantResponse) {
                view.hideLoading()
                // When data is null, showRegisterResult is skipped, but onRegisterSuccess still
                // runs.
                response.data?.let { view.showRegisterResult(it) }
                view.onRegisterSuccess()
            }

            override fun onError(error: ApiError) {
                view.hideLoading()
                view.showError(error.errorMessage)
            }
        })
        disposables.add(disposable)
    }
}
