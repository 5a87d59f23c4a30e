/*
 * Adapts a SupplierListCallback into a (NetworkError) -> Unit; each failed supplier list request
 * is reported through the callback's onError.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.SuppliersListResponse
import app.supplier.SupplierListCallback

class SuppliersListErrorHandler(callback: SupplierListCallback) :
    (NetworkError) -> Unit {
    val callback: ResponseCallback<SuppliersListResponse> = callback

    override fun invoke(error: NetworkError) {
        callback.onError(error)
    }
}
