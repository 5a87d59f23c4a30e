/*
 * Records a sale for one buyer. When a launch or new intent carries a MERCHANT_DATA buyer, the
 * screen shows that buyer and asks the presenter to create a transaction record. The returned id
 * is stored in the shared SelectedOrderItems, and each resume reads that object's selected items
 * to compute capital, sales and profit, fill the list and set which sections show. The presenter's
 * success callback opens the success note screen and finishes. Destroying the screen clears the
 * shared order unless the destruction is a configuration change.
 */
package com.teltatix.app.home.merchant_sales.sales_record

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.mapper.TransactionItemUnitsMapper
import app.mapper.TransactionRecordNormalizer
import app.salesrecord.SalesRecordBaseActivity
import app.salesrecord.TransactionPresenter
import app.salesrecord.TransactionUnitAdapter
import app.salesrecord.TransactionView
import app.cart.ordering.SelectedOrderItems
import ui.diffcallbacks.TransactionUnitQuantityPrimaryDiffCallback
import utils.PriceFormatter
import app.clicklisteners.Helpers.Companion as NumberUtils
import app.ui.listeners3.ActionClickListener
import app.ui.listeners3.CompositeClickListener
import app.ui.listeners3.NavigationClickListener
import app.ui4.ClickActionListener
import app.ui4.DialogClickListener
import com.teltatix.app.R
import com.teltatix.app.home.merchant_sales.TypeOfMerchantDialog
import com.teltatix.app.home.merchant_sales.merchant_input.MerchantInputActivity
import com.teltatix.app.home.merchant_sales.ordering.success.SuccessCreateNoteActivity
import com.teltatix.app.network.model.request.TransactionRecordRequest
import com.teltatix.app.network.model.response.CustomersResponse
import com.teltatix.app.network.model.response.TransactionCreateResponse
import com.teltatix.app.network.model.response.TransactionRecordById
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint
class SalesRecordActivity :
    SalesRecordBaseActivity<TransactionPresenter>(),
    TransactionView,
    MaterialPickerOnPositiveButtonClickListener<Any>,
    TypeOfMerchantDialog.TypeSelectionListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Starts as the moment the screen was created, so a record sent from onCreate carries that
     * time. Picking a date later changes the display and any request sent afterwards, but it does
     * not resend a record that already exists.
     */
    var selectedDate: Date = Calendar.getInstance().time
    /**
     * Turns the selected items into the flat unit rows the list shows.
     */
    private val itemMapper = TransactionItemUnitsMapper()

    val recordNormalizer = TransactionRecordNormalizer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned before handleMerchantData runs at the end of onCreate, because that
        // method sends its request through presenter?, which would skip the call if presenter were
        // still null.
        presenter = TransactionPresenter(apiService, this)
        setContentView(R.layout.activity_sales_record)

        setActionBarTitle(getString(R.string.sales_record))
        enableHomeButton()

        findViewById<AppCompatTextView>(R.id.tv_pick_date).setOnClickListener(ClickActionListener(2, this))

        findViewById<FrameLayout>(R.id.fl_select_buyer_type).setOnClickListener(DialogClickListener(2, this))

        // Always passes true, so the reopened input screen gets BUYER_TYPE true and the title
        // shows the wholesale buyer string.
        findViewById<AppCompatButton>(R.id.btn_update_merchant).setOnClickListener {
            openMerchantInput(true)
        }

        findViewById<FrameLayout>(R.id.fl_enter_items).setOnClickListener(NavigationClickListener(this, 1))

        findViewById<AppCompatButton>(R.id.button_continue).setOnClickListener(ActionClickListener(1, this))
        findViewById<AppCompatButton>(R.id.button_add_more_item).setOnClickListener(CompositeClickListener(1, this))

        // The launch intent's buyer opens its record once per created screen, not on each resume.
        handleMerchantData(intent)
    }

    override fun onResume() {
        super.onResume()
        val selectedItems = SelectedOrderItems.selectedItems
        // Adds up each item's units twice, once with buyPrice as capital and once with sellPrice
        // as sales; an item with null units adds 0. If multiplyValues returns quantity times
        // price, units (2, buy 1000, sell 1500) and (1, buy 500, sell 800) give capital 2500 and
        // sales 3800.
        val totals = selectedItems.fold(0.0 to 0.0) { (totalCapital, totalSales), item ->
            val capital = item.units?.sumOf { unit ->
                NumberUtils.multiplyValues(unit.quantity?.toDouble(), unit.buyPrice)
            } ?: 0.0
            val sales = item.units?.sumOf { unit ->
                NumberUtils.multiplyValues(unit.quantity?.toDouble(), unit.sellPrice)
            } ?: 0.0
            totalCapital + capital to totalSales + sales
        }

        val (totalCapital, totalSales) = totals
        // Is negative when sales fall below capital; the example above gives 3800 - 2500 = 1300.
        val yourProfit = totalSales - totalCapital

        // Totals are only written when at least one item has been entered
        if (selectedItems.isNotEmpty()) {
            findViewById<AppCompatTextView>(R.id.tv_total_capital_price).text =
                PriceFormatter.addCurrencySymbol(totalCapital)
            findViewById<AppCompatTextView>(R.id.tv_total_price).text =
                PriceFormatter.addCurrencySymbol(totalSales)
            findViewById<AppCompatTextView>(R.id.tv_your_profit).text =
                PriceFormatter.addCurrencySymbol(yourProfit)
        }

        // Runs on every return to this screen, so sections and the continue button follow items
        // entered elsewhere.
        updateSectionVisibility()

        val formattedDate =
            PriceFormatter.formatDate("EEE, d MMM yyyy", selectedDate)
        findViewById<AppCompatTextView>(R.id.tv_pick_date).text = formattedDate

        // A new adapter is built and attached on each resume, so the diff callback only compares
        // rows inside this one submitted list.
        val adapter =
            TransactionUnitAdapter(TransactionUnitQuantityPrimaryDiffCallback())
        adapter.submitList(itemMapper.flattenItemUnits(selectedItems))
        findViewById<RecyclerView>(R.id.rv_ordered_items).adapter = adapter
    }

    /**
     * The new intent is used directly; getIntent() is not replaced and still holds the launch
     * intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Each intent carrying MERCHANT_DATA sends a new create-record request.
        handleMerchantData(intent)
    }

    override fun onBuyerTypeSelected(isWholeSaleBuyer: Boolean) {
        openMerchantInput(isWholeSaleBuyer)
    }

    override fun onPositiveButtonClick(selection: Any?) {
        // Expects the selection to be epoch milliseconds as a Long or null; a null selection keeps
        // the current time.
        selectedDate = Calendar.getInstance().apply {
            (selection as Long?)?.let { timeInMillis = it }
        }.time

        val formattedDate =
            PriceFormatter.formatDate("EEE, d MMM yyyy", selectedDate)
        findViewById<AppCompatTextView>(R.id.tv_pick_date).text = formattedDate

        // The picker is looked up by its tag; if no fragment has that tag, nothing is dismissed.
        val dialog = supportFragmentManager.findFragmentByTag("DATE_PICKER_DIALOG_TAG")
        if (dialog != null) {
            (dialog as MaterialDatePicker<*>).dismiss()
        }
    }

    /**
     * Sets the continue button, the enter-items frame, cl_detailed and view_4 from the buyer
     * section and the shared items list.
     */
    private fun updateSectionVisibility() {
        val selectedItems = SelectedOrderItems.selectedItems



        findViewById<AppCompatButton>(R.id.button_continue).apply {
            // Continue is enabled only while the updated buyer section is visible, which
            // handleMerchantData sets and openMerchantInput clears.
            val isConfigured =
                this@SalesRecordActivity.findViewById<ConstraintLayout>(R.id.cl_updated_buyer_section).visibility == View.VISIBLE
            isEnabled = isConfigured
        }

        // With no items, only the enter-items frame shows; with any items it hides, and the
        // details block and view_4 show instead.
        findViewById<FrameLayout>(R.id.fl_enter_items).visibility = if (selectedItems.isEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        findViewById<ConstraintLayout>(R.id.cl_detailed).visibility = if (selectedItems.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        findViewById<View>(R.id.view_4).visibility = if (selectedItems.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /** ---------------------- INTENT UTILS ---------------------- */
    private fun handleMerchantData(intent: Intent?) {
        // With a null intent or no MERCHANT_DATA extra, nothing changes here and only the
        // visibility refresh below runs.
        intent?.getParcelableExtra<CustomersResponse.Data>("MERCHANT_DATA")?.let { data ->
            findViewById<FrameLayout>(R.id.fl_select_buyer_type).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.cl_updated_buyer_section).visibility =
                View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tv_updated_merchant_name).visibility =
                View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tv_updated_merchant_phone_number).visibility =
                View.VISIBLE

            // A storeName X and name Y are shown as "X (Y)".
            findViewById<AppCompatTextView>(R.id.tv_updated_merchant_name).text =
                "${data.storeName} (${data.name})"
            findViewById<AppCompatTextView>(R.id.tv_updated_merchant_phone_number).text =
                data.phoneNumber

            // Links the buyer's id to the logged-in merchant id from preferences. The date uses a
            // pattern with milliseconds and a numeric zone offset, unlike the display pattern.
            val transactionRequest = TransactionRecordRequest(
                customerId = data.id,
                merchantId = preferences.getLoginMerchantId(),
                transactionDate = PriceFormatter.formatDate(
                    "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                    selectedDate
                )
            )
            presenter?.createTransactionRecord(transactionRequest)
        }
        // Runs even without a buyer, so the continue button always matches the current buyer
        // section.
        updateSectionVisibility()
    }

    /** ---------------------- RESPONSES ---------------------- */
    override fun onTransactionCreated(transactionCreateResponse: TransactionCreateResponse) {
        // A missing id leaves trxRecordId unchanged.
        transactionCreateResponse.data?.id?.let {
            SelectedOrderItems.trxRecordId = it.toInt()
        }
    }

    /**
     * Finishing removes this screen from the back stack, and its onDestroy then clears the shared
     * order.
     */
    override fun onTransactionSuccess(transactionRecordById: TransactionRecordById) {
        Intent(this, SuccessCreateNoteActivity::class.java).apply {
            putExtra("trxRecordResponse", transactionRecordById)
            startActivity(this)
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the shared order so a later screen inherits neither these items nor this
        // transaction record id; a configuration change (rotation) keeps them for the new screen.
        if (!isChangingConfigurations) SelectedOrderItems.run {
            trxRecordId = -1
            selectedItems = ArrayList()
        }
    }

    /** ---------------------- NAVIGATION UTILS ---------------------- */
    private fun routeTo(clazz: Class<*>) {
        Intent(this, clazz).apply {
            startActivity(this)
        }
    }

    /**
     * Shows the buyer-type frame again and hides the buyer details. The continue button is not
     * re-disabled here; the next onResume does that because the buyer section is now gone.
     */
    private fun openMerchantInput(isBuyer: Boolean) {
        findViewById<FrameLayout>(R.id.fl_select_buyer_type).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.cl_updated_buyer_section).visibility = View.GONE
        // isBuyer true selects the wholesale string and false the retail one; the same flag goes
        // out as BUYER_TYPE.
        findViewById<AppCompatTextView>(R.id.tv_ordinary_buyers_title).text =
            getString(if (isBuyer) R.string.wholesale_buyer else R.string.retail_buyer)
        findViewById<AppCompatTextView>(R.id.tv_ordinary_buyers_desc).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.tv_updated_merchant_name).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.tv_updated_merchant_phone_number).visibility =
            View.GONE

        Intent(this, MerchantInputActivity::class.java).apply {
            putExtra("BUYER_TYPE", isBuyer)
            startActivity(this)
        }
    }
}
