/*
 * Lets the user pick a recent customer or create a new one, and then opens SalesRecordActivity
 * with that customer in the "MERCHANT_DATA" extra. onCreate builds a CustomerPresenter, attaches
 * watchers to the three form fields, styles the address label and requests five customers. The
 * presenter answers through the CustomerView callbacks, which fill the recent-customers list or
 * hide it. Selecting a listed customer and finishing a creation both lead to the same screen.
 */
package com.teltatix.app.home.merchant_sales.merchant_input

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.home.merchant_sales.sales_record.SalesRecordActivity
import com.teltatix.app.network.model.response.CreateCustomerResponse
import com.teltatix.app.network.model.response.CustomersResponse
import app.customers.ui.CustomersAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.home.merchant.AddCustomerFieldChangeHandler
import app.home.merchant.AddCustomerInputChangeHandler
import app.home.merchant.AddCustomerTextChangeHandler
import app.home.merchant.CustomerPresenter
import app.home.merchant.CustomerView
import app.home.merchant.CustomersCallback
import app.home.merchant.MerchantInputBaseActivity
import app.textwatch.CallbackTextWatcher
import app.textwatch.textOf
import app.listeners.ActionClickListener

@AndroidEntryPoint
class MerchantInputActivity : MerchantInputBaseActivity<CustomerPresenter>(), CustomerView,
    CustomersAdapter.CustomerSelectionListener {

    companion object {
        private const val DEFAULT_INDEX = 0

        @JvmStatic
        fun isFormValid(activity:MerchantInputActivity): Boolean {
            val isShopNameBlank = (activity.findCachedView(R.id.et_merchant_name) as AppCompatEditText)
                .textOf().isBlank()
            val isMerchantNameBlank = (activity.findCachedView(R.id.et_owner_name) as AppCompatEditText)
                .textOf().isBlank()
            // Spaces are stripped first. For example, "0812 3456 78" becomes "0812345678", which
            // has 10 characters and starts with "08", so it passes the prefix and length checks.
            val phoneNumber = (activity.findCachedView(R.id.et_merchant_phone_number) as AppCompatEditText)
                .textOf()
                .replace(" ", "")
            val phoneNumberValid =
                if (phoneNumber.isBlank() || !phoneNumber.startsWith("08") || phoneNumber.length < 8)
                        false
                    else {
                    // The non-digit alternative of the regex removes any run of non-digits, so the
                    // number equals its stripped form only when it is all digits. For example,
                    // "0812-3456" starts with "08" and has 9 characters, but it fails here.
                    phoneNumber ==
                            phoneNumber.replace(Regex("^([\\(+ ]| +|\\(\\)|\\+)| +|[^\\d]+|/\$"), "")
                    }
            return !isShopNameBlank && !isMerchantNameBlank && phoneNumberValid
        }
    }

    private val viewCache = mutableMapOf<Int, View?>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is set before any listener or the fetch below can use it.
        presenter = CustomerPresenter(apiService, this)
        setContentView(R.layout.activity_merchant_input)
        setActionBarTitle(getString(R.string.enter_customer))
        enableHomeButton()
        findCachedView(R.id.btn_see_more_customers).setOnClickListener {
            Toast.makeText(this@MerchantInputActivity, "coming soon", Toast.LENGTH_LONG).show()
        }

        //*** creating customer starts here
        (findCachedView(R.id.et_merchant_name) as AppCompatEditText).addTextChangedListener(CallbackTextWatcher(AddCustomerTextChangeHandler(this), true))
        (findCachedView(R.id.et_owner_name) as AppCompatEditText).addTextChangedListener(CallbackTextWatcher(AddCustomerFieldChangeHandler(this), true))
        (findCachedView(R.id.et_merchant_phone_number) as AppCompatEditText).addTextChangedListener(CallbackTextWatcher(
            AddCustomerInputChangeHandler(this), true))
        findCachedView(R.id.btn_add_customer).setOnClickListener(ActionClickListener(2, this))
        //*** creating customer ends here

        val merchantAddressRequiredTv = findCachedView(R.id.tv_merchant_address_title) as AppCompatTextView
        val required = "Masukkan Alamat"
        val optional = "(opsional)"
        val builder = SpannableStringBuilder()

        val requiredText = SpannableString(required)
        val black = ForegroundColorSpan(ContextCompat.getColor(this, R.color.black))
        // Kotlin evaluates the arguments left to right. The start is the length before appending
        // (0) and the end is the length after, so black covers "Masukkan Alamat " at 0..16.
        builder.setSpan(black, builder.length, builder.append(requiredText).append(" ").length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // This is 16 at this point. "(opsional)" adds 10 characters, so the grey span and the
        // italic span both cover 16..26.
        val italicStart = builder.length
        val optionalText = SpannableString(optional)
        val immaGreyin = ForegroundColorSpan(ContextCompat.getColor(this, R.color.dark_300))
        builder.setSpan(immaGreyin, builder.length, builder.append(optionalText).length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val italicSpan = StyleSpan(Typeface.ITALIC)
        builder.setSpan(italicSpan, italicStart, builder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // SpannedString copies the text and spans into an immutable value, so later changes to
        // builder would not reach the label.
        merchantAddressRequiredTv.text = SpannedString(builder)

        // load the latest customers, newest first
        presenter?.let {
            // showLoading runs before the request is made. repository!! throws if the presenter
            // has no repository. The returned disposable is stored in the presenter's disposables.
            it.view.showLoading()
            val disposable = it.repository!!.fetchCustomers(5, "createdAt,DESC", CustomersCallback(it))
            it.disposables.add(disposable)
        }
    }

    /**
     * Copies five fields of the created customer into a CustomersResponse.Data, the same type that
     * onCustomerSelected passes. SalesRecordActivity therefore receives one extra shape from both
     * paths. If data is null, every field is null.
     */
    override fun onCustomerCreated(createCustomerResponse: CreateCustomerResponse) {
        val merchantData = CustomersResponse.Data(
            createCustomerResponse.data?.active, createCustomerResponse.data?.id, createCustomerResponse.data?.name,
            createCustomerResponse.data?.phoneNumber, storeName = createCustomerResponse.data?.storeName
        )
        val intent = Intent(this, SalesRecordActivity::class.java)
        intent.putExtra("MERCHANT_DATA", merchantData)
        // With CLEAR_TOP, an existing SalesRecordActivity in the task is reached by closing the
        // activities above it, rather than stacking a new one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    override fun onCustomerSelected(data: CustomersResponse.Data) {
        val intent = Intent(this, SalesRecordActivity::class.java)
        intent.putExtra("MERCHANT_DATA", data)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    /**
     * A new adapter is built on every load. Null data hides the list, the more button and the
     * empty view. An empty list hides the list and the button and shows ll_empty_merchants_list.
     * Any customers show the list and the button.
     */
    override fun onCustomersLoaded(customersResponse: CustomersResponse) {
        val adapter = CustomersAdapter(this, this)
        customersResponse.data?.let {
            adapter.customers = it
        }
        findCachedView(R.id.rv_recently_added_merchants).visibility = if(customersResponse.data.isNullOrEmpty()) View.GONE else View.VISIBLE
        findCachedView(R.id.btn_see_more_customers).visibility = if(customersResponse.data.isNullOrEmpty()) View.GONE else View.VISIBLE
        findCachedView(R.id.ll_empty_merchants_list).visibility = if(customersResponse.data?.isEmpty() == true) View.VISIBLE else View.GONE
        (findCachedView(R.id.rv_recently_added_merchants) as RecyclerView).adapter = adapter
        (findCachedView(R.id.rv_recently_added_merchants) as RecyclerView).setHasFixedSize(true)

    }

    /**
     * Hides the list and the more button but leaves the empty view as it was.
     */
    override fun onCustomersLoadFailed() {
        findCachedView(R.id.rv_recently_added_merchants).visibility = View.GONE
        findCachedView(R.id.btn_see_more_customers).visibility = View.GONE
    }

    /**
     * getOrPut caches each view it finds. Because it treats a null value as missing, an id that is
     * not found is looked up again on every call and then fails the !! with a
     * NullPointerException.
     */
    fun findCachedView(viewId: Int): View {
        return viewCache.getOrPut(viewId) {
            findViewById(viewId)
        }!!
    }
}
