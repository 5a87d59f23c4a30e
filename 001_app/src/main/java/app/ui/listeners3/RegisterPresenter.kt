package app.ui.listeners3

import app.callbacks.ApiError
import app.callbacks.NetworkGateway
import app.callbacks.RegistrationService
import app.callbacks.ResultCallback
import app.di20.BasePresenter
import app.di20.BaseView
import com.teltatix.app.network.model.response.RegisterMerchantResponse

interface RegisterView : BaseView {
    fun saveCredentials(token: String?, memberId: String?)
    fun saveProfile(merchantName: String?, ownerName: String?, merchantId: String?, merchantType: String?, merchantAddress: String?)
    fun showError(errorMessage: String)
    fun onRegisterSuccess()
    fun requestPermissions()
    fun showPermissionRationale()
}

/**
 * Holds the registration service that [RegisterUserRunnable] sends the new account through.
 */
class RegisterPresenter(
    val repository: RegistrationService,
    gateway: NetworkGateway,
    view: RegisterView
) : BasePresenter<RegisterView>(view)

/**
 * Saves the new session and profile, then reports success; a failure shows its message.
 */
class RegisterCallback(private val presenter: RegisterPresenter) : ResultCallback<RegisterMerchantResponse> {
    override fun onSuccess(result: RegisterMerchantResponse) {
        presenter.view.hideLoading()
        result.data?.let {
            presenter.view.saveCredentials(it.token, it.memberId)
            presenter.view.saveProfile(it.merchantName, it.ownerName, it.merchantId, it.merchantType, it.address)
        }
        presenter.view.onRegisterSuccess()
    }

    override fun onError(error: ApiError) {
        presenter.view.hideLoading()
        presenter.view.showError(error.errorMessage)
    }
}
