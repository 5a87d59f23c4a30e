package com.teltatix.app.home.merchant_sales.ordering.purchased_items

import app.callbacks.NetworkGateway
import app.di20.BasePresenter

/**
 * Presenter of the purchased-items screen: holds the repository, and the view for BasePresenter.
 */
class MerchantPurchasedItemsPresenter(
    val repository: NetworkGateway,
    view: PurchasedItemsView
) : BasePresenter<PurchasedItemsView>(view) {

    /** Told when a request of this screen has succeeded. */
    interface Listener {
        fun onSuccess()
    }
}
