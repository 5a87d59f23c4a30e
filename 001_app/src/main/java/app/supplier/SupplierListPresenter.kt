/*
 * Fetches suppliers for a SupplierListView by calling the repository's service directly. It
 * applies ioToMainThread to the call and routes success and error through a SupplierListCallback.
 * Every parameter is optional: text filters default to empty strings, while coordinates and radius
 * stay null.
 */
package app.supplier

import app.base.BasePresenter
import app.common.ioToMainThread
import app.common.subscribeWithCallbacks
import app.network.callback.AwanRepository

class SupplierListPresenter(
        val repository: AwanRepository,
        view: SupplierListView
) : BasePresenter<SupplierListView>(view) {
    fun fetchSuppliers(
        province: String? = null,
        city: String? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        query: String? = null,
        radius: Int? = null
    ) {
        view.showProgress()
        val listener = SupplierListCallback(this)
        // Arguments follow the service order of name, city, province, latitude, longitude, size, not
        // the parameter order above.
        val resultTransform = repository.service.getSuppliersList(
                query.orEmpty(),
                city.orEmpty(),
                province.orEmpty(),
                latitude,
                longitude,
                radius,
        ).ioToMainThread()
        val subscription = resultTransform.subscribeWithCallbacks(
                { listener.onSuccess(it) }, { listener.onError(it) }
        )
        // The subscription is kept in disposables alongside this presenter's others.
        disposables.add(subscription)
    }
}
