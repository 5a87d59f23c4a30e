/*
 * Adapts a SupplierListCallback into a (SuppliersListResponse) -> Unit; each supplier list
 * response is handed to onSuccess exactly as received.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.SuppliersListResponse
import app.supplier.SupplierListCallback

class SuppliersListSuccessHandler(callback: SupplierListCallback) :
        (SuppliersListResponse) -> Unit {
    val callback: ResponseCallback<SuppliersListResponse> = callback

    override fun invoke(response: SuppliersListResponse) {
        callback.onSuccess(response)
    }
}
