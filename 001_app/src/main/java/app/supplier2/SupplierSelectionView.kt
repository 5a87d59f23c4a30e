/*
 * View contract for supplier selection. On top of BaseView it adds showing the list and order
 * results, setting the search query, navigating to the KYC form or order creation, and accepting a
 * search-string emitter.
 */
package app.supplier2

import app.di20.BaseView
import com.teltatix.app.network.model.response.SubmitOrderResponse
import com.teltatix.app.network.model.response.SuppliersListResponse
import io.reactivex.ObservableEmitter

interface SupplierSelectionView : BaseView {
    fun showOrderReference(orderReference: String)
    fun setSearchQuery(query: String)
    fun navigateToOrderCreation(supplierId: String)
    fun navigateToKycForm(supplierId: String, supplierName: String?, address: String?, province: String, city: String)
    fun setSupplierListener(emitter: ObservableEmitter<String>)
    fun showSuppliers(response: SuppliersListResponse)
    fun showOrderSubmitted(response: SubmitOrderResponse)
}
