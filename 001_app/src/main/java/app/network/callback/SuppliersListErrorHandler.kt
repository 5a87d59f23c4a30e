package app.network.callback

import com.teltatix.app.stilib.data.model.response.SuppliersListResponse

class SuppliersListErrorHandler(callback: ResponseCallback<SuppliersListResponse>) :
    (NetworkError) -> Unit {
    /**
     * Same callback type as SuppliersListSuccessHandler, so one SupplierListCallback receives both
     * outcomes.
     */
    val callback: ResponseCallback<SuppliersListResponse> = callback

    override fun invoke(error: NetworkError) {
        callback.onError(error)
    }
}
