/*
 * Screen contract that the business profile callbacks drive: merchant profile and supplier
 * results, a no-supplier state, and a chosen supplier id.
 */
package app.businessprofile

import app.di20.BaseView
import com.teltatix.app.network.model.response.SuppliersListResponse
import com.teltatix.app.network.model.response.cart.MerchantPersonalResponse

interface BusinessProfileView : BaseView {
    fun showMerchantProfile(response: MerchantPersonalResponse)
    fun showSuppliers(response: SuppliersListResponse)
    fun showNoSupplier()
    fun onSupplierIdLoaded(supplierId: String)
}
