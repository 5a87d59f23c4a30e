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
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.activity_merchant_profile_data.*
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
import profiledata.MapPickerClickListener
import app.injection.MerchantProfileViewModel
import profiledata.PickAgainAddressClickListener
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
import textwatch.TextWatchers

@AndroidEntryPoint
class MerchantProfileDataActivity : BaseHiltActivity() {

    fun findCachedViewById(id: Int): View? = findViewById(id)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: MerchantProfileViewModel
    var province: String? = null
    var city: String? = null
    var isOpenAppUser = false
    var latitude: Double? = null
    var longitude: Double? = null
    var referralCodeResponse = ReferralCodeResponse()

    /**
     * Registered as a property initializer so it happens before the activity is started, which the
     * Activity Result API requires.
     */
    val mapPickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            result.data?.let { data ->
                try {
                    // A missing extra falls back to 0.0, so a result without coordinates still
                    // sets latitude and longitude to 0.0 rather than leaving them null.
                    val lat = data.getDoubleExtra("latitude", 0.0)
                    val lng = data.getDoubleExtra("longitude", 0.0)
                    val address = data.getStringExtra("address")
                    latitude = lat
                    longitude = lng
                    mapAddressAppCompatTextView.text = address
                    pickAgainAddressAppCompatButton.isVisible = true
                    this.isFormValid()
                } catch (e: Exception) {
                    ErrorReporter.getInstance().recordException(e)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar colour is set on the window here, before the layout is inflated.
        window.statusBarColor = ContextCompat.getColor(this, R.color.at_blue_900)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_merchant_profile_data)
        viewModel = ViewModelProvider(this, viewModelFactory)[MerchantProfileViewModel::class.java]

        val refEt = edtKodeReferral

        val kycListener = ReferralSubmitHandler(this)

        // Debounced watcher on the referral code input, running on the main dispatcher
        val pendingJobRef = Ref.ObjectRef<Job>()
        // Holds the most recent referral text for the debounced watcher. It starts non-null so the
        // watcher can read it before any typing.
        val lastTextRef = Ref.ObjectRef<String>()
        lastTextRef.element = ""
        val coroutineScope = CoroutineScope(Dispatchers.Main + Job())
        refEt.addTextChangedListener(
            DebounceTextWatcher(
                pendingJobRef,
                lastTextRef,
                coroutineScope,
                kycListener
            )
        )

        // Must be read before the visibility toggles below and before any isFormValid call, since
        // both depend on it.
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
            // Shows the stored phone number as the hint, or an empty hint when none is stored.
            merchantNumberEditText.hint = sharedPref.prefs.getString("phoneNumber", "")
            et_merchant_name.hint = "Masukkan nama toko kamu"
            tv_province_and_city_title.text = "Lokasi Toko"
            tv_merchant_address.text = "Alamat Lengkap Toko"
            et_merchant_address.hint = "Masukkan alamat lengkap"
            tv_province_and_city.hint = "Pilih lokasi toko"
        }


        mapPickerConstraintLayout.setOnClickListener(MapPickerClickListener(0, this))
        pickAgainAddressAppCompatButton.setOnClickListener(PickAgainAddressClickListener(0, this))

        viewModel.loadingLiveData.observe(this, LoadingVisibilityHandler(this))
        viewModel.errorLiveData.observe(this, ReferralInvalidHandler(this))

        // AllCaps runs before LengthFilter, so input is upper-cased and then capped at 13
        // characters.
        val inputFilter = arrayOf(
            InputFilter.AllCaps(),
            InputFilter.LengthFilter(13)
        )
        // Assigning the array replaces any filters declared in the layout.
        edtKodeReferral.filters = inputFilter


        viewModel.referralResult
            .observe(this, ReferralCodeResponseHandler(this))

        et_merchant_name.addTextChangedListener(TextWatchers.CallbackTextWatcher(ButtonStateOnTextChange(this), true))
        shopOwnerNameEditText.addTextChangedListener(TextWatchers.CallbackTextWatcher(ButtonStateOnTextChangeTwo(this), true))
        et_merchant_address.addTextChangedListener(TextWatchers.CallbackTextWatcher(ButtonStateOnTextChangeThree(this), true))
        // This is a second watcher on the same field and runs alongside the debounced one.
        edtKodeReferral.addTextChangedListener(TextWatchers.CallbackTextWatcher(ReferralInputEmptyHandler(this), true))

        tv_province_and_city.setOnClickListener(SupplierLocationClickListener(0, this))

        btn_back.setOnClickListener(DialogClickListener(0, this))
        rbReferral.setOnCheckedChangeListener(ReferralRadioListener(this))
        btn_next.setOnClickListener(ActionClickListener(0, this))


        val count = Helpers.count
        // Runs after the open-app block, so when count is 2 this hint overwrites the one set
        // there.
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
     * Name and both province and city are always required. Choosing "yes" for referral needs text
     * plus the visible check icon, choosing "no" passes, and having neither checked fails.
     * Open-app users must also fill owner name and address and pick a map location. Other users
     * need the referral code label hidden.
     */
    fun isFormValid(): Boolean {
        val isProfileNameFieldFilled = TextWatchers.textOf(et_merchant_name).isNotBlank()
        val isProvinceAndCityFieldFilled = !province.isNullOrBlank() && !city.isNullOrBlank()
        val isReferralCodeFilled = when {
            rbReferralYes.isChecked -> TextWatchers.textOf(edtKodeReferral).isNotBlank() && ivCheck.isVisible
            rbReferralNo.isChecked -> true
            else -> false
        }
        return if (isOpenAppUser) {
            // The map label must differ from its placeholder text, meaning a location was picked.
            isProfileNameFieldFilled && isProvinceAndCityFieldFilled && TextWatchers.textOf(shopOwnerNameEditText).isNotBlank() && TextWatchers.textOf(et_merchant_address).isNotBlank() && mapAddressAppCompatTextView.text != "Atur koordinat, klik disini" && isReferralCodeFilled
        } else {
            isProfileNameFieldFilled && isProvinceAndCityFieldFilled && !tvReferralCode.isVisible && isReferralCodeFilled
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 765 && resultCode == android.app.Activity.RESULT_OK) {
            data?.let {
                val provinceSelected = it.getStringExtra("province")
                val citySelected = it.getStringExtra("city")
                // Both extras must be present, otherwise the previous selection and label stay
                // unchanged.
                if (provinceSelected != null && citySelected != null) {
                    province = provinceSelected
                    city = citySelected
                    // Displayed as "city, province", e.g. "Bandung, Jawa Barat".
                    tv_province_and_city.text = "$citySelected, $provinceSelected"
                    btn_next.isEnabled = isFormValid()
                }
            }
        }
        // Called for every request code so results meant for other handlers are still passed on.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
