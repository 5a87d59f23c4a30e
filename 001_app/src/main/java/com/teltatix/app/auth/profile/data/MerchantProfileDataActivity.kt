/*
 * Shows the merchant profile form and enables the next button only when isFormValid passes. The
 * shared-preference flag isOpenAppUser decides which extra fields are shown and which validation
 * branch applies. Province and city arrive through onActivityResult, and map coordinates arrive
 * through mapPickerLauncher. Both result paths store the values and then recompute the button
 * state. The referral code input is debounced in a coroutine scope whose parent Job is cancelled
 * in onDestroy. Clicks, checks and LiveData updates go to listener and observer objects that are
 * constructed with this activity.
 */
package com.teltatix.app.auth.profile.data

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.teltatix.app.R
import com.teltatix.app.network.model.response.ReferralCodeResponse
import dagger.hilt.android.AndroidEntryPoint
import app.clicklisteners.Helpers
import javax.inject.Inject
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.textwatch.CallbackTextWatcher
import prefs.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.injection.ActionClickListener
import app.injection.BaseHiltActivity
import app.injection.ButtonStateOnTextChange
import app.injection.ButtonStateOnTextChangeThree
import app.injection.ButtonStateOnTextChangeTwo
import app.injection.DialogClickListener
import app.injection.LoadingVisibilityHandler
import app.injection.OptionClickListener
import app.injection.MerchantProfileViewModel
import app.injection.OrderClickListener
import app.injection.ReferralCodeResponseHandler
import app.injection.ReferralInfoClickHandler
import app.injection.ReferralInputEmptyHandler
import app.injection.ReferralInvalidHandler
import app.injection.ReferralRadioListener
import app.injection.ReferralSubmitHandler
import app.injection.SupplierLocationClickListener
import reporting.ErrorReporter
import app.textwatch.DebounceTextWatcher
import app.textwatch.RightDrawableTouchListener

@AndroidEntryPoint
class MerchantProfileDataActivity : BaseHiltActivity() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * This runs a fresh findViewById on every call, so nothing is cached between calls.
     */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    // The layout's views, looked up by id.
    private val mapAddressAppCompatTextView get() = findViewById<TextView>(R.id.mapAddressAppCompatTextView)
    /**
     * Each getter calls findViewById on every read and keeps no reference, so reading these
     * properties before setContentView in onCreate would not find the views.
     */
    private val pickAgainAddressAppCompatButton get() = findViewById<View>(R.id.pickAgainAddressAppCompatButton)
    private val edtKodeReferral get() = findViewById<EditText>(R.id.edtKodeReferral)
    private val openAppGroup get() = findViewById<View>(R.id.openAppGroup)
    private val view3 get() = findViewById<View>(R.id.view3)
    private val view4 get() = findViewById<View>(R.id.view4)
    private val tv_four_progress_indicator get() = findViewById<View>(R.id.tv_four_progress_indicator)
    private val tv_fifth_progress_indicator get() = findViewById<View>(R.id.tv_fifth_progress_indicator)
    private val merchantNumberEditText get() = findViewById<EditText>(R.id.merchantNumberEditText)
    private val et_merchant_name get() = findViewById<EditText>(R.id.et_merchant_name)
    private val tv_province_and_city_title get() = findViewById<TextView>(R.id.tv_province_and_city_title)
    private val tv_merchant_address get() = findViewById<TextView>(R.id.tv_merchant_address)
    private val et_merchant_address get() = findViewById<EditText>(R.id.et_merchant_address)
    private val tv_province_and_city get() = findViewById<TextView>(R.id.tv_province_and_city)
    private val mapPickerConstraintLayout get() = findViewById<View>(R.id.mapPickerConstraintLayout)
    private val shopOwnerNameEditText get() = findViewById<EditText>(R.id.shopOwnerNameEditText)
    private val btn_back get() = findViewById<View>(R.id.btn_back)
    private val rbReferral get() = findViewById<RadioGroup>(R.id.rbReferral)
    private val btn_next get() = findViewById<Button>(R.id.btn_next)
    private val tv_merchant_name get() = findViewById<TextView>(R.id.tv_merchant_name)
    private val tvKodeReferral get() = findViewById<TextView>(R.id.tvKodeReferral)
    private val rbReferralYes get() = findViewById<RadioButton>(R.id.rbReferralYes)
    private val rbReferralNo get() = findViewById<RadioButton>(R.id.rbReferralNo)
    private val ivCheck get() = findViewById<View>(R.id.ivCheck)
    private val tvReferralCode get() = findViewById<View>(R.id.tvReferralCode)

    /**
     * Hilt injects this during super.onCreate, and viewModel is built from it afterwards, so
     * reading viewModel any earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: MerchantProfileViewModel
    @Inject
    lateinit var sharedPref: AppPreferences
    /**
     * Province and city are set together, and only when both extras of the location result are
     * non-null; isFormValid requires both to be non-blank.
     */
    var province: String? = null
    var city: String? = null
    /**
     * This is read from preferences in onCreate and selects both the visible fields and the branch
     * isFormValid uses.
     */
    var isOpenAppUser = false
    /**
     * Latitude and longitude are stored but not checked by isFormValid, which looks at the address
     * text instead.
     */
    var latitude: Double? = null
    var longitude: Double? = null
    var referralCodeResponse = ReferralCodeResponse()
    /**
     * This is the parent of the debounce coroutine scope; cancelling it in onDestroy stops pending
     * debounced callbacks from running after the activity is gone.
     */
    private val referralDebounceJob = Job()

    /**
     * The launcher is registered in a field initializer, which satisfies the rule that
     * registerForActivityResult must be called before the activity is started. Only a RESULT_OK
     * result that carries data updates the form.
     */
    val mapPickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            result.data?.let { data ->
                try {
                    // Missing extras fall back to 0.0, so a result without coordinates stores 0.0
                    // and 0.0.
                    val lat = data.getDoubleExtra("latitude", 0.0)
                    val lng = data.getDoubleExtra("longitude", 0.0)
                    val address = data.getStringExtra("address")
                    latitude = lat
                    longitude = lng
                    mapAddressAppCompatTextView.text = address
                    pickAgainAddressAppCompatButton.isVisible = true
                    // The address text has just changed, and the open-app validation compares that
                    // text against the placeholder, so the button state is recomputed here.
                    btn_next.isEnabled = isFormValid()
                } catch (e: Exception) {
                    // Failures while reading the result are reported instead of crashing the
                    // activity.
                    ErrorReporter.getInstance().recordException(e)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar colour is set before super.onCreate and before the layout is inflated.
        window.statusBarColor = ContextCompat.getColor(this, R.color.at_blue_900)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_merchant_profile_data)
        viewModel = ViewModelProvider(this, viewModelFactory)[MerchantProfileViewModel::class.java]

        val refEt = edtKodeReferral

        // This handler becomes the onDebounced callback of the watcher below.
        val referralValidator = ReferralSubmitHandler(this)

        // Debounced watcher on the referral code input, running on the main dispatcher
        val coroutineScope = CoroutineScope(Dispatchers.Main + referralDebounceJob)
        // edtKodeReferral gets a second watcher further down, so each edit reaches both the
        // debounce watcher and ReferralInputEmptyHandler.
        refEt.addTextChangedListener(
            DebounceTextWatcher(
                coroutineScope,
                onDebounced = referralValidator
            )
        )

        isOpenAppUser = sharedPref.isOpenAppUser()

        openAppGroup.visibility =
            if (isOpenAppUser) {
                View.VISIBLE
            } else {
                View.GONE
            }

        view3.isVisible = isOpenAppUser
        view4.isVisible = isOpenAppUser
        tv_four_progress_indicator.isVisible = isOpenAppUser
        tv_fifth_progress_indicator.isVisible = isOpenAppUser

        if (isOpenAppUser) {
            // The hint shows the stored phone number, or an empty string when none is saved.
            merchantNumberEditText.hint = sharedPref.preferences.getString("phoneNumber", "")
            et_merchant_name.hint = "Masukkan nama toko kamu"
            tv_province_and_city_title.text = "Lokasi Toko"
            tv_merchant_address.text = "Alamat Lengkap Toko"
            et_merchant_address.hint = "Masukkan alamat lengkap"
            tv_province_and_city.hint = "Pilih lokasi toko"
        }


        mapPickerConstraintLayout.setOnClickListener(OptionClickListener(0, this))
        pickAgainAddressAppCompatButton.setOnClickListener(OrderClickListener(0, this))

        viewModel.loadingLiveData.observe(this, LoadingVisibilityHandler(this))
        viewModel.errorLiveData.observe(this, ReferralInvalidHandler(this))

        // This replaces any filters set in the layout. Input is upper-cased and capped at 13
        // characters, so typing "abc" shows "ABC" and a pasted 15-character code keeps only its
        // first 13 characters.
        val inputFilter = arrayOf(
            InputFilter.AllCaps(),
            InputFilter.LengthFilter(13)
        )
        edtKodeReferral.filters = inputFilter


        viewModel.referralResult
            .observe(this, ReferralCodeResponseHandler(this))

        et_merchant_name.addTextChangedListener(CallbackTextWatcher(ButtonStateOnTextChange(this), true))
        shopOwnerNameEditText.addTextChangedListener(CallbackTextWatcher(ButtonStateOnTextChangeTwo(this), true))
        et_merchant_address.addTextChangedListener(CallbackTextWatcher(ButtonStateOnTextChangeThree(this), true))
        edtKodeReferral.addTextChangedListener(CallbackTextWatcher(ReferralInputEmptyHandler(this), true))

        tv_province_and_city.setOnClickListener(SupplierLocationClickListener(0, this))

        btn_back.setOnClickListener(DialogClickListener(0, this))
        rbReferral.setOnCheckedChangeListener(ReferralRadioListener(this))
        btn_next.setOnClickListener(ActionClickListener(0, this))


        // This runs after the open-app block, so when count is 2 this label and hint override the
        // ones set there.
        val count = Helpers.count
        if (count == 2) {
            tv_merchant_name.text = getString(R.string.name)
            et_merchant_name.hint = getString(R.string.enter_your_name)
        }

        // Touching the right drawable of the label opens the referral info
        tvKodeReferral.setOnTouchListener(RightDrawableTouchListener(
            tvKodeReferral,
            ReferralInfoClickHandler(this)
        ))

    }
    /**
     * Rules for the referral radio buttons: with "yes" checked, the code must be non-blank and
     * ivCheck visible; with "no" checked, the check passes; with neither checked, the form stays
     * invalid. For example, an open-app user with every field filled but the map text still equal
     * to the placeholder gets false. In the other branch, the form is also invalid while
     * tvReferralCode is visible.
     */
    fun isFormValid(): Boolean {
        val isProfileNameFieldFilled = et_merchant_name.text.toString().isNotBlank()
        val isProvinceAndCityFieldFilled = !province.isNullOrBlank() && !city.isNullOrBlank()
        val isReferralCodeFilled = when {
            rbReferralYes.isChecked -> edtKodeReferral.text.toString().isNotBlank() && ivCheck.isVisible
            rbReferralNo.isChecked -> true
            else -> false
        }
        return if (isOpenAppUser) {
            isProfileNameFieldFilled && isProvinceAndCityFieldFilled && shopOwnerNameEditText.text.toString().isNotBlank() && et_merchant_address.text.toString().isNotBlank() && mapAddressAppCompatTextView.text != "Atur koordinat, klik disini" && isReferralCodeFilled
        } else {
            isProfileNameFieldFilled && isProvinceAndCityFieldFilled && !tvReferralCode.isVisible && isReferralCodeFilled
        }
    }


    override fun onDestroy() {
        // The job is cancelled before super.onDestroy so no debounced work is still pending while
        // the activity is torn down.
        referralDebounceJob.cancel()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 765 identifies the location-picker result, and only RESULT_OK responses are handled.
        // With city "A" and province "B", the label reads "A, B".
        if (requestCode == 765 && resultCode == android.app.Activity.RESULT_OK) {
            data?.let {
                val provinceSelected = it.getStringExtra("province")
                val citySelected = it.getStringExtra("city")
                if (provinceSelected != null && citySelected != null) {
                    province = provinceSelected
                    city = citySelected
                    tv_province_and_city.text = "$citySelected, $provinceSelected"
                    btn_next.isEnabled = isFormValid()
                }
            }
        }
        // super is always called, so results for other request codes are still passed on to the
        // base class.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
