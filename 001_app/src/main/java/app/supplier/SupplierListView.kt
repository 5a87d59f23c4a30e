/*
 * Lists the screen operations the supplier list flow calls on top of BaseView.
 * SupplierListCallback, SubmitOrderCallback and ProfileNonBridaBexCallback deliver results,
 * progress and errors through it.
 */
package app.supplier

import io.reactivex.ObservableEmitter
import app.base.BaseView
import com.teltatix.app.stilib.data.model.response.SubmitOrderResponse
import com.teltatix.app.stilib.data.model.response.SuppliersListResponse

interface SupplierListView : BaseView {
    fun showSuppliers(suppliers: SuppliersListResponse)
    fun setLocationListener(emitter: ObservableEmitter<String>)
    /**
     * province and city are non-null, but ProfileNonBridaBexCallback passes the text "null" when
     * they are missing.
     */
    fun showKycDetails(
            supplierId: String,
            supplierName: String?,
            address: String?,
            province: String,
            city: String
    )
    /**
     * Called for any kycType outside the four KYC paths, with only the supplier id.
     */
    fun openSupplierDetail(supplierId: String)
    fun showSearchText(text: String)
    fun showSubmitOrderResult(order: SubmitOrderResponse)
}
