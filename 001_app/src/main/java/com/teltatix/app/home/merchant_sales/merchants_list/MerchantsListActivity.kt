/*
 * Lists the merchant's customers and opens the sales record of the one picked. onCreate builds a
 * CustomerListPresenter with this activity as its view and asks it to load. showCustomers, the
 * CustomerListView callback, fills the list. onCustomerSelected, called through CustomersAdapter,
 * starts SalesRecordActivity.
 */
package com.teltatix.app.home.merchant_sales.merchants_list

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.teltatix.app.R
import com.teltatix.app.home.merchant_sales.sales_record.SalesRecordActivity
import com.teltatix.app.network.model.response.CustomersResponse
import app.customers.ui.CustomersAdapter
import dagger.hilt.android.AndroidEntryPoint
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.customers.CustomerListPresenter
import app.customers.CustomerListView
import app.customers.MerchantsListHiltActivity
import app.customers.MerchantsListRefreshListener

@AndroidEntryPoint
class MerchantsListActivity : MerchantsListHiltActivity<CustomerListPresenter>(), CustomerListView,
    CustomersAdapter.CustomerSelectionListener {

    /**
     * Both views are looked up with findViewById on every access, so they must not be read before
     * setContentView has run.
     */
    val swipe_to_refresh_layout: SwipeRefreshLayout get() = findViewById(R.id.swipe_to_refresh_layout)
    private val rv_merchants_list: RecyclerView get() = findViewById(R.id.rv_merchants_list)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val apiService = this.apiService
        presenter = CustomerListPresenter(apiService, this)
        setContentView(R.layout.activity_merchanrs_list)

        val title = getString(R.string.merchants_list)
        setActionBarTitle(title)
        enableHomeButton()

        presenter?.loadCustomers()
        swipe_to_refresh_layout.setOnRefreshListener(MerchantsListRefreshListener(this))
    }

    override fun showCustomers(response: CustomersResponse) {
        // A new adapter is built for each response and replaces the previous one, so a refresh
        // shows only the latest data. When data is null, the adapter keeps the list it starts
        // with.
        val customersAdapter = CustomersAdapter(this, this)
        response.data?.let {
            customersAdapter.customers = it
        }

        // Null data and an empty list both hide the list.
        rv_merchants_list.visibility = if (response.data.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        rv_merchants_list.adapter = customersAdapter
        rv_merchants_list.setHasFixedSize(true)
    }

    override fun onCustomerSelected(customer: CustomersResponse.Data) {
        val intent = Intent(this, SalesRecordActivity::class.java)
        // The selected customer goes to SalesRecordActivity under the "MERCHANT_DATA" key, and
        // that screen must read it by the same name. FLAG_ACTIVITY_CLEAR_TOP drops the activities
        // above an existing SalesRecordActivity instead of stacking a second one.
        intent.putExtra("MERCHANT_DATA", customer)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)

        startActivity(intent)
    }
}
