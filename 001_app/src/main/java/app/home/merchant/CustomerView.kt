package app.home.merchant

import app.di20.BaseView
import com.teltatix.app.network.model.response.CreateCustomerResponse
import com.teltatix.app.network.model.response.CustomersResponse

/**
 * MVP view contract for the merchant input screen: the base view concerns
 * from [BaseView] plus the customer callbacks used by [CustomerPresenter].
 */
interface CustomerView : BaseView {
    fun onCustomerCreated(response: CreateCustomerResponse)

    fun onCustomersLoaded(response: CustomersResponse)

    /**
     * Carries no error value; CustomersCallback passes the error to handleError before calling
     * this.
     */
    fun onCustomersLoadFailed()
}
