/*
 * Drives supplier selection: it loads the supplier list, launches the location picker, and submits
 * a merchant profile before routing to a KYC form or to order creation. Each request shows loading
 * first, and its disposable is added to the presenter's disposables. Results reach the view
 * through SuppliersLoadCallback or through an inline callback.
 */
package app.supplier2

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.callbacks.ApiError
import com.teltatix.app.home.dashboard.select_supplier.location.SupplierLocationActivity
import app.callbacks.NetworkGateway
import app.callbacks.ResultCallback
import app.di20.BasePresenter
import com.teltatix.app.network.model.request.ProfileNonBridaBexUserRequest
import com.teltatix.app.network.model.response.ProfileNonBridaBexResponse
import functional.ApiCallHelper

class SupplierSelectionPresenter(
    val repository: NetworkGateway,
    view: SupplierSelectionView
) : BasePresenter<SupplierSelectionView>(view) {

    /**
     * All filters default to null and are passed as category, districtCode, query, which is not
     * their parameter order; the last two arguments are null.
     */
    fun loadSuppliers(query: String? = null, districtCode: String? = null, category: String? = null) {
        view.showLoading()
        val callback = SuppliersLoadCallback(this)
        val observable = repository.service.getSuppliersList(category, districtCode, query, null, null)
        val request = ApiCallHelper.applySchedulers(observable)
        // Success and error are forwarded to SuppliersLoadCallback, which hides loading on both
        // paths.
        val disposable = ApiCallHelper.subscribe(
            request,
            { callback.onSuccess(it) },
            { callback.onError(it) }
        )
        disposables.add(disposable)
    }

    /** Opens the province and city choice; its result reloads the suppliers for that place. */
    fun openLocationPicker(launcher: ActivityResultLauncher<Intent>, context: Context) {
        launcher.launch(Intent(context, SupplierLocationActivity::class.java))
    }

    fun submitNonAwanProfile(
        request: ProfileNonBridaBexUserRequest,
        kycDocumentType: String?
    ) {
        view.showLoading()
        val disposable = repository.submitMerchantProfile(
            request,
            object : ResultCallback<ProfileNonBridaBexResponse> {
                override fun onSuccess(response: ProfileNonBridaBexResponse) {
                    view.hideLoading()
                    // Only the first supplier in the request is used. If the suppliers list is
                    // null, both values are null, and the null id leads to the error branch.
                    val supplierId = request.suppliers?.get(0)?.id
                    val supplierName = request.suppliers?.get(0)?.supplierName
                    val address = response.data?.address
                    // Calling toString on a null value gives the text "null", so province and city
                    // are never null, unlike address.
                    val province = response.data?.province.toString()
                    val city = response.data?.city.toString()

                    // These document types go through the KYC form before ordering
                    when {
                        // This check comes first so the later branches can pass supplierId as a
                        // non-null String.
                        supplierId == null -> {
                            view.showErrorMessage("SupplierId is not found")
                        }
                        // A null kycDocumentType is not in the list, so it falls through to order
                        // creation.
                        kycDocumentType in listOf("REGULAR_KYC", "MINI_MUN_KYC", "KYC_TIER", "RECEIPT_ORDER") -> {
                            view.navigateToKycForm(supplierId, supplierName, address, province, city)
                        }
                        else -> {
                            view.navigateToOrderCreation(supplierId)
                        }
                    }
                }

                override fun onError(error: ApiError) {
                    view.handleError(error)
                    view.hideLoading()
                }
            }
        )
        disposables.add(disposable)
    }
}
