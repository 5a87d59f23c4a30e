/*
 * Extends BaseView with showCustomers, which receives the fetched customer response.
 */
package app.customers

import app.di20.BaseView
import com.teltatix.app.network.model.response.CustomersResponse

interface CustomerListView : BaseView {
    fun showCustomers(customers: CustomersResponse)
}
