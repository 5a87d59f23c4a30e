/*
 * Collects four OTP digits from the view and enables submit once all four are filled. It then
 * sends them with the phone number as a new-number OTP request. The private callback hides loading
 * and reports either success or the error message.
 */
package app.otp

import app.callbacks.ApiError
import app.callbacks.NetworkGateway
import app.callbacks.RegistrationService
import app.callbacks.ResultCallback
import app.di20.BasePresenter
import com.teltatix.app.network.AuthApiService
import com.teltatix.app.network.model.request.OtpChangeNumberRequest

class OtpChangePresenter(
    val repository: RegistrationService,
    networkGateway: NetworkGateway,
    view: OtpChangeView
) : BasePresenter<OtpChangeView>(view) {

    val digits = Array(4) { "" }
    var phoneNumber: String? = null

    fun updateDigit(index: Int, pin: String) {
        // Out-of-range indexes are ignored, but the fill check still runs.
        if (index < digits.size) {
            digits[index] = pin
        }
        checkAllFilled()
    }

    private fun checkAllFilled() {
        val allFilled = digits.all { it.isNotEmpty() }
        view.setSubmitEnabled(allFilled)
    }

    fun submitOtp() {
        // Until phoneNumber is set, no request is sent and loading never shows.
        val phone = phoneNumber ?: return
        view.showLoading()
        // For example, the digits "1", "2", "3" and "4" join to "1234".
        val otp = digits.joinToString("")
        val request = OtpChangeNumberRequest(otp, phone)

        val callback = Callback(this)
        AuthApiService(repository.headlessService).sendOtpNewPhoneNumber(request, callback)
    }

    private class Callback(private val presenter: OtpChangePresenter) : ResultCallback<Any> {
        override fun onSuccess(response: Any) {
            presenter.view.hideLoading()
            presenter.view.showSuccess()
        }

        override fun onError(error: ApiError) {
            presenter.view.hideLoading()
            presenter.view.showError(error.errorMessage)
        }

    }

}
