/*
 * Displays a created transaction note from a TransactionRecordById passed in the intent under
 * "trxRecordResponse". onCreate wires the OK, print invoice and back handlers first, so they exist
 * even when no record arrives. Labels, visibility and the item list are filled only when the
 * record is present. The print listener gets that same record with an InvoicePrinter. Item rows
 * come from converting the record items with toUnitQuantities for a
 * TransactionUnitQuantityAdapter.
 */
package com.teltatix.app.home.merchant_sales.ordering.success

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.hilt.modules2.toUnitQuantities
import app.mvp.PresenterView
import app.mvp.ShareInvoiceClickListener
import app.mvp.SuccessNoteManagedActivity
import app.mvp.ViewPresenter
import app.ui4.ActivityClickListener
import androidx.core.content.ContextCompat
import com.teltatix.app.R
import com.teltatix.app.network.model.response.TransactionRecordById
import dagger.hilt.android.AndroidEntryPoint
import utils.PriceFormatter
import invoice.InvoicePrinter
import transaction.quantity.TransactionUnitQuantityAdapter
import ui.diffcallbacks.TransactionUnitQuantityTertiaryDiffCallback

@AndroidEntryPoint
class SuccessCreateNoteActivity : SuccessNoteManagedActivity<ViewPresenter>(), PresenterView {
    /**
     * Back closes this screen with finish; the callback is enabled from construction and bound to
     * this activity's lifecycle when added in onCreate.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }
    private lateinit var adapter: TransactionUnitQuantityAdapter
    companion object {
        const val INITIAL_COUNT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar colour is applied before super.onCreate runs.
        window.statusBarColor = ContextCompat.getColor(this, R.color.at_blue_700)
        super.onCreate(savedInstanceState)
        presenter = ViewPresenter(apiService, this)
        setContentView(R.layout.activity_success_create_note)
        // An empty title leaves the action bar without text while the home button stays enabled.
        setActionBarTitle("")
        enableHomeButton()
        adapter = TransactionUnitQuantityAdapter(TransactionUnitQuantityTertiaryDiffCallback())

        findViewById<AppCompatButton>(R.id.btn_ok).setOnClickListener(
            ActivityClickListener(
                this,
                1
            )
        )
        // When the extra is absent, only the click handlers are set up and every label keeps its
        // layout value.
        val trxRecordResponse = intent?.getParcelableExtra<TransactionRecordById>("trxRecordResponse")
        val formatter = InvoicePrinter()
        findViewById<AppCompatButton>(R.id.btn_print_invoice).setOnClickListener(
            ShareInvoiceClickListener(this, trxRecordResponse, formatter)
        )
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        if (trxRecordResponse != null) {
            val customer = trxRecordResponse.data?.customer
            // Both the OK button look and the print invoice button depend on the customer name.
            // With no name, the button is filled with the main colour and printing is hidden.
            findViewById<AppCompatButton>(R.id.btn_ok).setBackgroundResource(
                if (customer?.name == null) R.drawable.selector_main_color_button else R.drawable.selector_main_line_button)
            // Set after the look is applied.
            findViewById<AppCompatButton>(R.id.btn_ok).isAllCaps = false
            findViewById<AppCompatButton>(R.id.btn_print_invoice).visibility =
                if (customer?.name == null) View.GONE else View.VISIBLE
            // The phone number and the shared-info title are hidden independently, so a customer
            // with no phone still shows the title.
            findViewById<AppCompatTextView>(R.id.tv_phone_number).visibility =
                if (customer?.phoneNumber == null) View.GONE else View.VISIBLE
            findViewById<View>(R.id.tv_info_will_be_shared_title).visibility =
                if (customer == null) View.GONE else View.VISIBLE
            // A customer with no id is shown with the regular buyer text even if a name exists;
            // otherwise the text reads as name followed by store name in brackets.
            findViewById<AppCompatTextView>(R.id.tv_merchant_name).text =
                if (customer?.id == null) getString(R.string.regular_buyer) else "${customer.name} (${customer.storeName})"
            findViewById<AppCompatTextView>(R.id.tv_phone_number).text =
                customer?.phoneNumber

            val transactionData = trxRecordResponse.data?.transactionRecord
            val totalSell = transactionData?.totalSellAmount
            findViewById<AppCompatTextView>(R.id.tv_total_price).text =
                totalSell?.run {
                    PriceFormatter.format(this)
                }
            val totalBuy = transactionData?.totalBuyAmount
            findViewById<AppCompatTextView>(R.id.tv_total_capital_price).text =
                totalBuy?.run { PriceFormatter.format(this) }

            // Profit subtracts the capital total from the selling total and treats a missing
            // capital total as 0.0; for example, sell 50000 with buy 35000 gives 15000.
            findViewById<AppCompatTextView>(R.id.tv_profit).text =
                PriceFormatter.format(totalSell?.run {
                    this - (totalBuy ?: 0.0)
                })

            // Formatted with the pattern "EEE, d MMM yyyy" (short weekday, day, short month,
            // four-digit year), then prefixed with a fixed label.
            val trxDate = transactionData?.transactionDate?.run {
                PriceFormatter.formatDate(
                    "EEE, d MMM yyyy",
                    this
                )
            }
            findViewById<AppCompatTextView>(R.id.tv_trx_date).text =
                "Tangga Pembelian: $trxDate"

            val recordItems = trxRecordResponse.data?.transactionRecordItems
            recordItems?.run {
                adapter.submitList(
                    toUnitQuantities(
                        this
                    )
                )
            }
            // The list is hidden when the record has no items or an empty list; the adapter is
            // attached after submitList, so it already holds rows when shown.
            findViewById<RecyclerView>(R.id.rv_order_items).visibility =
                if (recordItems == null || recordItems.isEmpty()) View.GONE
                else View.VISIBLE
            findViewById<RecyclerView>(R.id.rv_order_items).adapter = adapter
        }
    }
}
