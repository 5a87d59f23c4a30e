package app.supplier

import app.base.BasePresenter
import app.common.ioToMainThread
import app.common.subscribeWithCallbacks
import app.network.callback.AwanRepository

class SupplierListPresenter(
        private val repository: AwanRepository,
        view: SupplierListView
) : BasePresenter<SupplierListView>(view) {
    /**
     * Every filter defaults to null, so a bare call requests the list with no filters.
     */
    fun fetchSuppliers(
        query: String? = null,
        supplierIds: String? = null,
        longitude: Double? = null,
        latitude: Double? = null,
        page: String? = null,
        size: Int? = null
    ) {
        view.showProgress()
        val listener = SupplierListCallback(this)
        // Arguments follow the service order of page, ids, query, longitude, latitude, size, not
        // the parameter order above.
        val resultTransform = repository.service.getSuppliersList(
                page.orEmpty(),
                supplierIds.orEmpty(),
                query.orEmpty(),
                longitude,
                latitude,
                size,
        ).ioToMainThread()
        // Both handlers wrap the same SupplierListCallback, which hides progress on either
        // outcome.
        val subscription = resultTransform.subscribeWithCallbacks(
                { listener.onSuccess(it) }, { listener.onError(it) }
        )
        disposables.add(subscription)
    }
}
