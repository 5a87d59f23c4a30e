package app.businessprofile

import app.callbacks.NetworkGateway
import app.di20.BasePresenter

/**
 * Presenter for BusinessProfileActivity.
 */
class BusinessProfilePresenter(
    val repository: NetworkGateway,
    view: BusinessProfileView,
) : BasePresenter<BusinessProfileView>(view) {

    fun fetchMerchantProfile() {
        view.showLoading()
        disposables.add(repository.fetchMerchantProfile(MerchantPersonalCallback(this)))
    }

    /** Every supplier, for the province and city choices. */
    fun fetchSuppliers() {
        view.showLoading()
        disposables.add(repository.fetchSuppliers(SuppliersListCallback(this)))
    }
}
