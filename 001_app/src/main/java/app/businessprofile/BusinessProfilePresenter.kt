package app.businessprofile

import app.callbacks.NetworkGateway
import app.di20.BasePresenter
import com.teltatix.app.network.utils.extension.configured
import com.teltatix.app.network.utils.extension.subscribe

/**
 * Presenter for BusinessProfileActivity.
 */
class BusinessProfilePresenter(
    val repository: NetworkGateway,
    view: BusinessProfileView,
) : BasePresenter<BusinessProfileView>(view) {

    /** Loads the merchant's stored profile into the form. */
    fun fetchMerchantProfile() {
        view.showLoading()
        val callback = MerchantPersonalCallback(this)
        disposables.add(subscribe(repository.service.fetchMerchantData().configured(), { callback.onSuccess(it) }, { callback.onError(it) }))
    }

    /** Loads the suppliers the merchant can pick from (no name, area or location filter). */
    fun fetchSuppliers() {
        view.showLoading()
        val callback = SuppliersListCallback(this)
        disposables.add(subscribe(repository.service.getSuppliersList(null, null, null, null, null).configured(), { callback.onSuccess(it) }, { callback.onError(it) }))
    }
}
