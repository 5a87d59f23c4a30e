/*
 * Shows one transaction record, fetched by the integer id passed in the intent extra
 * "TRX_RECORD_ID". onCreate sets up the presenter, layout, back arrow and item adapter. It then
 * starts the fetch, whose success and error callbacks both wrap one TransactionRecordCallback tied
 * to the presenter. showTransactionRecord, the TransactionRecordView method, fills the screen from
 * the response. Every view is reached through getCachedView, which stores each findViewById result
 * in viewCache. The adapter is lateinit, so initRecyclerView has to run before
 * showTransactionRecord.
 */
package com.teltatix.app.home.sales_record.trx_record_details

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.teltatix.app.R
import com.teltatix.app.network.model.response.TransactionRecordById
import dagger.hilt.android.AndroidEntryPoint
import ui.diffcallbacks.TransactionUnitQuantityTertiaryDiffCallback
import utils.PriceFormatter
import functional.ApiCallHelper
import invoice.InvoicePrinter
import app.hilt.modules2.toUnitQuantities
import transaction.quantity.TransactionUnitQuantityAdapter
import app.callbacks.TransactionRecordByIdErrorCallback
import app.callbacks.TransactionRecordByIdSuccessCallback
import app.home.transaction.BaseTransactionRecordDetailActivity
import app.home.transaction.TransactionRecordCallback
import app.home.transaction.TransactionRecordPresenter
import app.home.transaction.TransactionRecordView
import app.home.transaction.WhatsAppShareClickListener

@AndroidEntryPoint
class TransactionRecordDetailActivity : BaseTransactionRecordDetailActivity<TransactionRecordPresenter>(),
    TransactionRecordView {

    val viewCache = mutableMapOf<Int, View>()

    lateinit var adapter: TransactionUnitQuantityAdapter

    //-------------------------------------------------------------------------
    // Activity Life Cycle
    //-------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        window.statusBarColor = ContextCompat.getColor(this, R.color.at_blue_700)
        super.onCreate(savedInstanceState)

        // The presenter must exist before the fetch below, which uses its view, interactor and
        // disposables.
        presenter = TransactionRecordPresenter(apiService, this)
        // The layout must be set before any getCachedView call: findViewById returns null until
        // then, and casting that null to a non-null view type throws.
        setContentView(R.layout.activity_trx_record_detail)

        setActionBarTitle("")
        enableHomeButton()

        initRecyclerView()

        (getCachedView(R.id.iv_arrow) as AppCompatImageView).setOnClickListener {
            onBackPressed()
        }

        // The default -1 stands for a missing extra, so without an id no request is made and the
        // screen stays unfilled.
        intent?.getIntExtra("TRX_RECORD_ID", -1)?.let { transactionRecordId ->

            if (transactionRecordId != -1) {

                presenter?.let { recordPresenter ->
                    recordPresenter.view.showLoading()
                    val dataRepository = recordPresenter.interactor
                    val callback = TransactionRecordCallback(recordPresenter)
                    val disposable = ApiCallHelper.subscribe(
                        ApiCallHelper.applySchedulers(dataRepository.service.getTransactionById(transactionRecordId)),
                        TransactionRecordByIdSuccessCallback(callback),
                        TransactionRecordByIdErrorCallback(callback)
                    )
                    // The subscription is added to the presenter's disposables so it can be
                    // disposed together with the others.
                    recordPresenter.disposables.add(disposable)
                }
            }
        }
    }


    /**
     * This only creates the adapter; the RecyclerView gets it in showTransactionRecord, after the
     * list has been submitted.
     */
    private fun initRecyclerView() {
        adapter = TransactionUnitQuantityAdapter(
            TransactionUnitQuantityTertiaryDiffCallback()
        )
    }


    /**
     * A null customer hides the print button, the phone number and the shared-info title. The name
     * falls back to regular_buyer when the customer or its id is null; otherwise storeName "A"
     * with name "B" shows "A (B)".
     */
    override fun showTransactionRecord(transactionRecordById: TransactionRecordById) {

        val customer = transactionRecordById.data?.customer

        (getCachedView(R.id.btn_print_invoice) as AppCompatButton).visibility =
            if (customer != null) View.VISIBLE else View.GONE

        (getCachedView(R.id.tv_phone_number) as AppCompatTextView).visibility =
            if (customer != null) View.VISIBLE else View.GONE

        (getCachedView(R.id.tv_info_will_be_shared_title) as AppCompatImageView).visibility =
            if (customer != null) View.VISIBLE else View.GONE

        (getCachedView(R.id.tv_merchant_name) as AppCompatTextView).text =
            if (customer == null || customer.id == null) getString(R.string.regular_buyer)
            else customer.storeName + " (" + customer.name + ")"

        (getCachedView(R.id.tv_phone_number) as AppCompatTextView).text = customer?.phoneNumber

        // Profit is sell minus buy, and a null buy counts as 0: sell 15000 with buy 10000 gives
        // 5000, and sell 15000 with buy null gives 15000. A null sell leaves all three texts null.
        val transactionRecord = transactionRecordById.data?.transactionRecord

        (getCachedView(R.id.tv_total_price) as AppCompatTextView).text =
            transactionRecord?.totalSellAmount?.let { PriceFormatter.formatPrice(it) }

        (getCachedView(R.id.tv_total_capital_price) as AppCompatTextView).text =
            transactionRecord?.totalBuyAmount?.let { PriceFormatter.formatPrice(it) }

        (getCachedView(R.id.tv_profit) as AppCompatTextView).text =
            transactionRecord?.totalSellAmount?.minus(transactionRecord.totalBuyAmount ?: 0.0)
                ?.let { PriceFormatter.formatPrice(it) }

        (getCachedView(R.id.tv_trx_date) as AppCompatTextView).text =
            "Tangga Pembelian: " + transactionRecord?.transactionDate
                ?.let { PriceFormatter.formatDate("EEE, d MMM yyyy", it) }

        // The list is submitted only when it is non-null. The RecyclerView is hidden both when it
        // is null and when it is empty.
        val trxItems = transactionRecordById.data?.transactionRecordItems
        if (trxItems != null) {
            adapter.submitList(toUnitQuantities(trxItems))
        }

        (getCachedView(R.id.rv_order_items) as RecyclerView).visibility =
            if (trxItems != null && trxItems.isNotEmpty()) View.VISIBLE else View.GONE

        (getCachedView(R.id.rv_order_items) as RecyclerView).adapter = adapter

        (getCachedView(R.id.btn_print_invoice) as AppCompatButton).setOnClickListener(

            WhatsAppShareClickListener(

                this,

                InvoicePrinter(),

                transactionRecordById

            )

        )
    }

    // Looks a view up once and keeps it for later calls with the same id
    fun getCachedView(viewId: Int): View? {
        // An id whose lookup returns null is not stored, so it is looked up again on the next
        // call.
        var view = viewCache[viewId]

        if (view == null) {
            view = findViewById(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }

        return view
    }
}
