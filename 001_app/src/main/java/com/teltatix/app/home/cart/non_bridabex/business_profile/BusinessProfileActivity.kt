/*
 * Collects the store's profile details and a chosen supplier, then moves on to the online-order
 * payment method screen. onCreate asks the presenter for the merchant profile and the supplier
 * list, and the presenter answers through showMerchantProfile, showSuppliers and showNoSupplier.
 * The merchant profile sets dataExist, which decides whether the name fields can be edited and
 * which fields the submit button requires. The supplier picker's result fills the supplier fields
 * and rechecks the button. When the presenter reports a loaded supplier id, the activity forwards
 * the picked supplier and the image paths it received.
 */
package com.teltatix.app.home.cart.non_bridabex.business_profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import app.businessprofile.BusinessProfilePresenter
import app.businessprofile.BusinessProfileView
import app.businessprofile.InjectableBaseActivity
import app.businessprofile.MultiActionClickListener
import app.businessprofile.ProfileTextChangeCallback
import app.businessprofile.ProfileTextChangeHandler
import com.teltatix.app.R
import com.teltatix.app.home.cart.payment_method.PaymentMethodOnlineOrderActivity
import com.teltatix.app.network.model.response.SuppliersListResponse
import com.teltatix.app.network.model.response.cart.MerchantPersonalResponse
import dagger.hilt.android.AndroidEntryPoint
import app.injection.OptionClickListener
import javax.inject.Inject
import app.orders.OnlineOrderAnalytics
import app.textwatch.CallbackTextWatcher
import app.textwatch.textOf

@AndroidEntryPoint
class BusinessProfileActivity : InjectableBaseActivity<BusinessProfilePresenter>(),
    BusinessProfileView {

    /**
     * Hilt injects this during super.onCreate, so it is ready by the time onCreate tracks the
     * screen view.
     */
    @Inject
    lateinit var onlineOrderAnalytics: OnlineOrderAnalytics
    /**
     * Read from the "imagePath" extra in onCreate and passed unchanged to the payment method
     * screen; it stays null if the extra is missing.
     */
    var imagePaths: Array<String>? = null
    var supplierId: String? = null
    var provinces = mutableListOf<String>()
    var cities = mutableListOf<String>()
    var areas = mutableListOf<String>()
    /**
     * These three stay empty until the supplier picker returns. Only province and city take part
     * in enabling the submit button.
     */
    var supplierProvince = ""
    var supplierCity = ""
    var supplierAddress = ""

    /**
     * Starts false and is then replaced by the server's value, which can be null.
     * updateSubmitButton treats null like false, because only a true value selects the shorter
     * check.
     */
    var dataExist: Boolean? = false

    /**
     * The launcher is created as a property so it is registered before the activity starts, which
     * the Activity Result API requires.
     */
    val supplierPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data

                if (data != null) {
                    // getStringExtra gives null for a missing extra, and the template turns that
                    // into the text "null", which counts as non-empty in updateSubmitButton.
                    this.supplierId = "${data.getStringExtra("supplierId")}"
                    this.supplierAddress = "${data.getStringExtra("supplier_address")}"
                    this.supplierProvince = "${data.getStringExtra("supplier_provinces")}"
                    this.supplierCity = "${data.getStringExtra("supplier_city")}"

                    findViewById<Group>(R.id.supplierInfoGroup).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.chooseSupplierTextView).visibility = View.GONE
                    findViewById<AppCompatButton>(R.id.selectSupplierButton).setText(getString(R.string.change_supplier))
                    findViewById<TextView>(R.id.supplierNameTextView).text =
                        data.getStringExtra("supplier_name")
                }

                // This runs for every OK result, even one with no data, so the button state is
                // refreshed each time the picker closes successfully.
                updateSubmitButton()

            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_business_profile)

        enableHomeButton()
        setActionBarTitle("Data Toko Kamu") // change to string resource

        presenter = BusinessProfilePresenter(apiService, this)
        // Sent once per onCreate, so the event fires again whenever the activity is recreated.
        onlineOrderAnalytics.trackOnlineOrder("viewed_your_store_screen")

        presenter?.fetchMerchantProfile()
        presenter?.fetchSuppliers()

        imagePaths = intent.getStringArrayExtra("imagePath")

        // Falls back to an empty label when no phone number is stored.
        findViewById<AppCompatTextView>(R.id.phone_number_tv).text =
            preferences.sharedPreferences.getString("phoneNumber", "")
        findViewById<AppCompatButton>(R.id.button_submit).setOnClickListener(
            MultiActionClickListener(0, this)
        )
        findViewById<AppCompatEditText>(R.id.owner_name_et).addTextChangedListener(
            CallbackTextWatcher(ProfileTextChangeHandler(this), false)
        )
        findViewById<AppCompatEditText>(R.id.store_name_et).addTextChangedListener(
            CallbackTextWatcher(ProfileTextChangeCallback(this), false)
        )
        findViewById<AppCompatButton>(R.id.selectSupplierButton).setOnClickListener(
            OptionClickListener(1, this)
        )
    }

    /**
     * Uses the non-short-circuit `or`, so every operand is evaluated. For example, with dataExist
     * false, province "A", city "B", supplierId "7" and an empty store name, the result is true,
     * so the button is disabled. With dataExist true, the same values enable the button, because
     * the name fields are not checked.
     */
    fun updateSubmitButton() {
        if (this.dataExist == true) {
            findViewById<AppCompatButton>(R.id.button_submit).isEnabled =
                !(this.supplierProvince.isEmpty() or this.supplierCity.isEmpty() or (this.supplierId.isNullOrEmpty()))
        } else {
            findViewById<AppCompatButton>(R.id.button_submit).isEnabled =
                !(this.supplierProvince.isEmpty() or this.supplierCity.isEmpty() or (this.supplierId.isNullOrEmpty()) or findViewById<AppCompatEditText>(
                    R.id.owner_name_et
                ).textOf().isEmpty() or findViewById<AppCompatEditText>(R.id.store_name_et).textOf()
                    .isEmpty())
        }

    }

    override fun showMerchantProfile(data: MerchantPersonalResponse) {
        // This is null when the response has no data object, which leaves the shorter check
        // unused.
        this.dataExist = data.data?.dataExist

        // Existing profiles show read-only names and hide the inputs; new ones hide the read-only
        // names so the user has to type both.
        if (data.data?.dataExist == true){
            findViewById<AppCompatEditText>(R.id.store_name_et).visibility = View.GONE
            findViewById<AppCompatEditText>(R.id.owner_name_et).visibility = View.GONE

            findViewById<AppCompatTextView>(R.id.store_name_tv).text =
                data.data.merchantName
            findViewById<AppCompatTextView>(R.id.owner_name_tv).text =
                data.data.ownerName

        } else {
            findViewById<AppCompatEditText>(R.id.store_name_et).visibility = View.VISIBLE
            findViewById<AppCompatEditText>(R.id.owner_name_et).visibility = View.VISIBLE

            findViewById<AppCompatTextView>(R.id.store_name_tv).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.owner_name_tv).visibility = View.GONE
        }
    }

    override fun showNoSupplier() {
        app.di20.BaseViewModelActivity.showAlertDialog(
            this, message = "Invalid supplierId"
        ) // change to string resource and dialog type
    }

    /**
     * Repeated calls keep appending to the existing lists before deduplicating. A supplier with no
     * province or city adds an empty string, which is kept once.
     */
    override fun showSuppliers(suppliers: SuppliersListResponse) {
        (suppliers.data ?: emptyArray()).forEach {
            this.provinces.add(it.province ?: "")
            this.cities.add(it.city ?: "")
        }

        // remove duplicates
        this.cities = this.cities.toSet().toMutableList()
        this.provinces = this.provinces.toSet().toMutableList()
        this.areas = this.areas.toSet().toMutableList()
    }

    /**
     * The id passed in is ignored. The intent carries the supplierId that the picker stored, which
     * can be null if no supplier was picked.
     */
    override fun onSupplierIdLoaded(supplierId: String) {
        navigateToPaymentMethodActivity()
    }

    private fun navigateToPaymentMethodActivity() {
        val paymentMethodIntent = Intent(this, PaymentMethodOnlineOrderActivity::class.java)
        paymentMethodIntent.putExtra("resources", "new")
        paymentMethodIntent.putExtra("supplierId", this.supplierId)
        paymentMethodIntent.putExtra("imagePath", this.imagePaths)
        startActivity(paymentMethodIntent)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
