/*
 * Callbacks MerchantRegisterPresenter invokes for result data, error text and success.
 */
package app.inject

import app.di20.BaseView
import com.teltatix.app.network.model.response.RegisterMerchantResponse

interface MerchantRegisterView : BaseView {
    fun showRegisterResult(data: RegisterMerchantResponse.Data)
    fun showError(message: String)
    fun onRegisterSuccess()
}
