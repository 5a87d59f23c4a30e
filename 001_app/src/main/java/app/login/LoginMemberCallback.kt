/*
 * Handles the login response. On success it hides loading, reports success, saves the session,
 * passes the merchant details to the view and finishes login, in that order; errors go to
 * handleError.
 */
package app.login

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.LoginMemberResponse

class LoginMemberCallback(val presenter: LoginPresenter) :
    ResultCallback<LoginMemberResponse> {

    override fun onSuccess(result: LoginMemberResponse) {
        presenter.view.hideLoading()
        presenter.view.showLoginSuccess()
        val data = result.data
        // A missing token or member id is saved as an empty string, while null merchant fields
        // reach the view as null.
        presenter.view.saveSession(
            data?.token ?: "",
            data?.memberId ?: ""
        )
        presenter.view.showMerchantInfo(
            data?.merchantName,
            data?.ownerName,
            data?.merchantId,
            data?.merchantType,
            data?.deliveryAddress,
            data?.referralCode
        )
        presenter.view.finishLogin()
    }

    override fun onError(error: ApiError) {
        presenter.view.handleError(error)
    }

}
