/*
 * Handles the profile response for the first supplier in a request. After hiding progress, it
 * shows an error if that supplier has no id. Otherwise, depending on kycType, it either shows KYC
 * details or opens the supplier detail. On failure the error goes to handleError before progress
 * is hidden.
 */
package app.supplier

import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.request.ProfileNonBridaBexUserRequest
import com.teltatix.app.stilib.data.model.response.ProfileNonBridaBexResponse

class ProfileNonBridaBexCallback(private val presenter: SupplierListPresenter, private val request: ProfileNonBridaBexUserRequest, private val kycType: String) : ResponseCallback<ProfileNonBridaBexResponse> {
    override fun onSuccess(response: ProfileNonBridaBexResponse) {
        presenter.view.hideProgress()
        // Only the first supplier is read; an empty suppliers list makes get(0) throw rather than
        // yield null.
        val supplierId = request.suppliers?.get(0)?.id
        val supplierName = request.suppliers?.get(0)?.supplierName
        val address = response.data?.address
        val province = response.data?.province.toString()
        val city = response.data?.city.toString()

        when (supplierId) {
            null -> {
                presenter.view.showError("SupplierId is not found")
            }
            else -> {
                // Any of these four kycType values shows the details form; any other value, even
                // an empty string, opens the supplier detail.
                val kycTypePaths = listOf("REGULAR_KYC", "MINI_MUN_KYC", "KYC_TIER", "RECEIPT_ORDER")
                when (kycType) {
                    in kycTypePaths -> {
                        presenter.view.showKycDetails(supplierId, supplierName, address, province, city)
                    }
                    else -> {
                        presenter.view.openSupplierDetail(supplierId)
                    }
                }
            }
        }
    }

    override fun onError(error: NetworkError) {
        presenter.view.handleError(error)
        presenter.view.hideProgress()
    }
}
