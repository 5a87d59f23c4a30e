/*
 * Collects the KTP card data for the KYC flow and submits it through the KycViewModel. Seven
 * MutableStateFlows hold the form state. They are fed by text watchers, the date picker callback,
 * the domicile picker result and the photo check in onStart. Two combine flows gate the submit
 * button: one over the photos, KTP number, birth date and mother name, and one over the optional
 * address fields. On submit, the values from the nav arguments and shared preferences are packed
 * into a request for the view model. A non-null result then navigates onward and notifies the host
 * through KycNavigationListener.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.twoStep

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.teltatix.app.R
import com.teltatix.app.base.BaseFragment
import com.teltatix.app.common.MixPanelEvent
import com.teltatix.app.network.model.twostep.KycSubmitApplicationRequestModel
import com.teltatix.app.stilib.ui.activity.kyc.supplier.SupplierLocationActivity
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import d5.d_2
import d5.l_2
import d5.p_2
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentKycCardDataBinding
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kyc.KycCardDataFragmentArgs
import kyc.KycCardDataFragmentDirections
import kyc.KycNavigationListener
import textwatcher.TextWatchers.EditTextWatcherAdapter

/**
 * Collects the KTP card data of the KYC flow and submits the minimum KYC application.
 */
@AndroidEntryPoint
class KycCardDataFragment : BaseFragment(), DatePickerDialog.OnDateSetListener {

    /**
     * Set in onCreateView and nulled in onDestroyView, so every access goes through a safe call
     * and does nothing while no view exists.
     */
    private var binding: FragmentKycCardDataBinding? = null
    private var viewModel: KycViewModel? = null
    /**
     * Set only when the host context implements KycNavigationListener and cleared in onDetach, so
     * onSubmitClick and onBackClick are skipped when no listener is set.
     */
    private var listener: KycNavigationListener? = null
    /**
     * Created on each birth date click and set back to null in the date callback once a date is
     * applied.
     */
    private var datePickerDialog: DatePickerDialog? = null

    // DOB state
    private var dateOfBirth: String? = null

    // Last result of formValidateWithoutAddress
    private var submitEnabled: Boolean = false

    /**
     * Supplies the limit amount, requested days and supplier id that submitKycApplication checks
     * and sends.
     */
    private val navArgs: KycCardDataFragmentArgs by navArgs()

    /**
     * Used in onViewCreated to build the KycViewModel scoped to this fragment.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // ---- Lifecycle ---- //

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is KycNavigationListener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated with an inflater built from the fragment context rather than the
        // inflater passed in.
        binding = FragmentKycCardDataBinding.inflate(LayoutInflater.from(context), container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onStart() {
        super.onStart()

        // onStart runs again when the user returns from the photo screens, so a photo stored
        // meanwhile is picked up here. A non-empty value only ever sets the flag to true; an empty
        // one leaves the previous state.
        val prefs = preferences.sharedPreferences
        val ktpPhoto = prefs.getString("ktpPhoto", "")
        if (ktpPhoto?.isNotEmpty() == true) {
            binding?.ktpPhotoInclude?.downArrowImageView?.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_password_check)
            )
            // Feeds the first term of the stage-1 validation.
            ktpPhotoUploaded.value = true
        }

        val selfieKtpPhoto = preferences.sharedPreferences.getString("selfieKtpPhoto", "")
        if (selfieKtpPhoto?.isNotEmpty() == true) {
            binding?.selfieKtpPhotoInclude?.downArrowImageView?.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_password_check)
            )
            selfiePhotoUploaded.value = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            ktpPhotoInclude.inputFormEditText.hint = getString(R.string.original_ktp_photo)
            selfieKtpPhotoInclude.inputFormEditText.hint = getString(R.string.selfie_with_id_card)
            ktpNoInclude.inputFormEditText.hint = getString(R.string.ktp_no)
            motherNameInclude.inputFormEditText.hint = getString(R.string.choose_mother_name)
            // The mother name field keeps a person-name text variation and is capped at 100
            // characters below.
            motherNameInclude.inputFormEditText.inputType = InputType.TYPE_TEXT_VARIATION_PERSON_NAME
            ktpNoInclude.tvErrorMessage.text = getString(R.string.id_card_number_must_be_a_sixten_digit_number)
            domicileLocationInclude.inputFormEditText.hint = getString(R.string.choose_domicile_location)
            residenceAddressEditText.hint = getString(R.string.residence_address)
            dateOfBirthInclude.inputFormEditText.hint = getString(R.string.choose_birth_date)

            // Caps the KTP number at 16 characters, the exact length stage 1 requires.
            ktpNoInclude.inputFormEditText.filters = arrayOf(InputFilter.LengthFilter(16))
            motherNameInclude.inputFormEditText.filters = arrayOf(InputFilter.LengthFilter(100))

            // These four fields are filled by pickers or other screens through their click
            // listeners, not by typing.
            isEnableEditText(ktpPhotoInclude.inputFormEditText, false)
            isEnableEditText(selfieKtpPhotoInclude.inputFormEditText, false)
            isEnableEditText(dateOfBirthInclude.inputFormEditText, false)
            isEnableEditText(domicileLocationInclude.inputFormEditText, false)

            ktpPhotoInclude.downArrowImageView.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_camera_grey)
            )
            selfieKtpPhotoInclude.downArrowImageView.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_camera_grey)
            )
            dateOfBirthInclude.downArrowImageView.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_kyc_calendar)
            )
            domicileLocationInclude.downArrowImageView.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_collapsible_down_arrow_black)
            )
            // Turns the domicile arrow a quarter turn counter-clockwise from its drawn direction.
            domicileLocationInclude.downArrowImageView.rotation = -90F
        }

        viewModel = ViewModelProvider(this, viewModelFactory).get(KycViewModel::class.java)

        // — Result observers —
        viewModel?.submitMinimumKycResult?.observe(viewLifecycleOwner) { data ->
            data?.let {
                // Any non-null result counts as success: it navigates and tells the host, with no
                // further check of the data.
                view.findNavController().navigate(R.id.actionKycCardDataFragment, null)
                listener?.onSubmitClick()
            }
        }

        // Loading disables submit, but hiding the spinner does not re-enable it. The
        // validation collectors and the error observer set the button again.
        viewModel?.spinnerVisible?.observe(viewLifecycleOwner) { loading ->
            binding?.apply {
                if (loading) {
                    progressBar.visibility = View.VISIBLE
                    submitButton.isEnabled = false
                    // disableView is shown together with the spinner and hidden with it.
                    disableView.visibility = View.VISIBLE
                } else {
                    progressBar.visibility = View.GONE
                    disableView.visibility = View.GONE
                }
            }
        }

        // On error, the message is shown, the loading overlay is cleared and the button is
        // restored from submitEnabled. That value reflects only stage 1, not the address stage.
        viewModel?.errorEvent?.observe(viewLifecycleOwner) {
            val errorMessage = it.message
            binding?.apply {
                errorMessageTextView.visibility = View.VISIBLE
                errorMessageTextView.text = errorMessage
            }
            binding?.apply {
                progressBar.visibility = View.GONE
                disableView.visibility = View.GONE
                submitButton.isEnabled = submitEnabled
            }
        }

        // — Form validation flows —
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // launchWhenStarted suspends collection while the view is below STARTED. For example,
            // with the box checked, stage 1 true, domicile true and residence false, the button
            // ends up disabled.
            formValidateWithoutAddress.collect { valid ->
                // With the address box checked, the address stage must be valid as well.
                binding?.run { submitButton.isEnabled = valid && (!termsCheckBox.isChecked || domicileFilled.value && residenceAddressFilled.value) }
                // Kept so the address collector and the error observer can reuse the stage-1
                // result.
                submitEnabled = valid
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // This collector and the stage-1 collector both write the button, so the last emission
            // from either decides its state.
            formValidateWithAddress.collect { valid ->
                binding?.submitButton?.isEnabled = valid && submitEnabled
            }
        }

        binding?.apply {
            // Address fields start hidden
            setAddressFieldsVisible(this, false)

            // The error is hidden when the field is empty or holds exactly 16 characters. For
            // example, 10 digits show it and 16 hide it.
            ktpNoInclude.inputFormEditText.addTextChangedListener(EditTextWatcherAdapter({ text ->
                ktpNoInclude.tvErrorMessage.visibility = if (ktpNoInclude.inputFormEditText.text.isEmpty() || ktpNoInclude.inputFormEditText.text.length == 16) View.GONE else View.VISIBLE
                // Only the length is tracked; stage 1 compares it with 16.
                ktpNumberLength.value = text.length
            }, false))

            motherNameInclude.inputFormEditText.addTextChangedListener(EditTextWatcherAdapter({ text ->
                motherNameFilled.value = text.isNotEmpty()
            }, true))

            residenceAddressEditText.addTextChangedListener(EditTextWatcherAdapter({ text ->
                residenceAddressFilled.value = text.isNotEmpty()
            }, true))

            // Unchecking hides the address fields but leaves domicileFilled and
            // residenceAddressFilled as they were.
            termsCheckBox.setOnCheckedChangeListener { _, isChecked ->
                animateFormLayout(this)
                setAddressFieldsVisible(this, isChecked)
            }

            domicileLocationInclude.inputFormEditText.setOnClickListener {
                // The picked province and city come back through domicilePickerLauncher.
                domicilePickerLauncher.launch(Intent(requireContext(), SupplierLocationActivity::class.java))
            }

            dateOfBirthInclude.inputFormEditText.setOnClickListener {
                // The same instant is used as the initial selection and as the maximum date, so no
                // future date can be chosen.
                val now = Calendar.getInstance()
                val year = now.get(Calendar.YEAR)
                val month = now.get(Calendar.MONTH)
                val day = now.get(Calendar.DAY_OF_MONTH)
                datePickerDialog = DatePickerDialog.newInstance(
                    this@KycCardDataFragment,
                    year,
                    month,
                    day
                )
                // Copies the property into a local value so the null checks apply to a stable
                // reference.
                val datePickerDialog = this@KycCardDataFragment.datePickerDialog
                if (datePickerDialog != null) datePickerDialog.setMaxDate(now)
                if (datePickerDialog != null) datePickerDialog.show(parentFragmentManager, "DatePickerDialog")
            }

            // After either photo screen, onStart checks shared preferences again for the stored
            // photo.
            ktpPhotoInclude.inputFormEditText.setOnClickListener { findNavController().navigate(KycCardDataFragmentDirections.actionKycCardDataFragmentToOriginalCardPhotoFragment()) }
            selfieKtpPhotoInclude.inputFormEditText.setOnClickListener { findNavController().navigate(KycCardDataFragmentDirections.actionKycCardDataFragmentToSelfieWithCardPhotoFragment()) }
            submitButton.setOnClickListener { submitKycApplication() }
        }

        // Back to KycSubmissionFragment
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                // Back always goes to the submission screen and then informs the host, instead of
                // popping the back stack.
                override fun handleOnBackPressed() {
                    view.findNavController()
                        .navigate(R.id.actionKycCardDataFragmentToKycSubmissionFragment, null)
                    listener?.onBackClick()
                }
            })
    }

    // ---- Validation flows ---- //

    private val ktpPhotoUploaded = MutableStateFlow(false)
    /**
     * Seven flows start as false or 0, so both combined validations first emit false.
     */
    private val selfiePhotoUploaded = MutableStateFlow(false)
    /**
     * Holds the KTP number's length, not its text.
     */
    private val ktpNumberLength = MutableStateFlow(0)
    private val dateOfBirthFilled = MutableStateFlow(false)
    private val motherNameFilled = MutableStateFlow(false)
    private val domicileFilled = MutableStateFlow(false)
    private val residenceAddressFilled = MutableStateFlow(false)

    /**
     * Activity result launcher for the province/city picker.
     */
    private val domicilePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The domicile field changes only when the result is RESULT_OK, the intent is
                // present and both the province and city extras are non-null.
                val data = result.data
                if (data != null) {
                    val provinceName = data.getStringExtra("province")
                    val cityName = data.getStringExtra("city")
                    if (provinceName != null && cityName != null) {
                        binding?.let { bindAddressInput(it, cityName, provinceName) }
                    }
                }
            }
        }

    /**
     * Stage 1 — primary gate: all except the address-fields subset.
     * Condition: ktpPhoto && selfiePhoto && ktpNum==16 && dob && motherName
     */
    private val formValidateWithoutAddress: Flow<Boolean> = combine(
        ktpPhotoUploaded,
        selfiePhotoUploaded,
        ktpNumberLength,
        dateOfBirthFilled,
        motherNameFilled,
    ) { ktpPhoto, selfiePhoto, ktpNumLen, dateOfBirth, motherName ->
        ktpPhoto && selfiePhoto && ktpNumLen == 16 && dateOfBirth && motherName
    }

    /**
     * Stage 2 — address section.
     * Condition: domicile && residence address filled
     */
    private val formValidateWithAddress = combine(
        domicileFilled,
        residenceAddressFilled,
    ) { domicile, residence ->
        domicile && residence
    }

    // ---- DatePickerDialog callback ---- //

    override fun d0(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // The picker reports a zero-based month, as Calendar does. For example, March arrives as 2
        // and is stored as 3.
        val month = monthOfYear + 1
        // Everything below runs only when the view lifecycle is at least CREATED.
        if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            val date = Calendar.getInstance()
            date.set(year, month, dayOfMonth)

            // Two strings are built from the same values: the dash format is kept for the request,
            // and the other is shown in the field. For example, 2000, 3, 5 are passed as "2000",
            // "3" and "5", with no zero padding added here.
            dateOfBirth = getString(R.string.date_of_birth_format_dash, year.toString(), month.toString(), dayOfMonth.toString())

            binding?.dateOfBirthInclude?.inputFormEditText?.setText(
                getString(R.string.date_of_birth_format, dayOfMonth.toString(), month.toString(), year.toString())
            )
            binding?.apply {
                // The flag is derived from the displayed text, not from dateOfBirth.
                dateOfBirthFilled.value = dateOfBirthInclude.inputFormEditText.text.isNotEmpty()
            }
            // Clears the reference so the next click creates a new picker.
            datePickerDialog = null
        }
    }

    // ---- Address helpers ---- //

    private fun bindAddressInput(
        binding: FragmentKycCardDataBinding,
        cityName: String,
        provinceName: String,
    ) {
        // Shows the city first and then the province. domicileFilled is set to true here and is
        // never reset to false.
        binding.domicileLocationInclude.inputFormEditText.setText(
            getString(R.string.city_and_state_format, cityName, provinceName)
        )
        domicileFilled.value = true
    }

    // ---- Submit logic ---- //

    private fun submitKycApplication() {
        // The tracking event is sent before the checks below, so it is recorded even when the
        // submit returns early.
        trackMixPanelForTaldaVik(
            MixPanelEvent.KycEvent.EVENT_USER_CLICK_KIRIM_PENGAJUAN.value,
            MixPanelEvent.KycEvent.SOURCE_PEMBIAYAAN_MODAL_TOKO.value
        )

        // A zero limit or requestedDays of -1 ends the submit silently, with no message and no
        // button change.
        if (navArgs.data.limitAmount == 0.0 || navArgs.data.requestedDays == -1) return

        // The submit also stops when no birth date has been picked or the supplier id is empty.
        if (dateOfBirth.isNullOrEmpty() || navArgs.data.supplierId.isEmpty()) return

        // The KTP number and mother name are trimmed, and the photo values are read from shared
        // preferences with a null replaced by an empty string. No address values are sent in this
        // request.
        viewModel?.submitMinimumKycApplication(
            KycSubmitApplicationRequestModel(
                navArgs.data.limitAmount,
                navArgs.data.requestedDays,
                navArgs.data.supplierId,
                FacilityType.LOCATRI.value,
                dateOfBirth,
                binding?.ktpNoInclude?.inputFormEditText?.text.toString().trim(),
                binding?.motherNameInclude?.inputFormEditText?.text.toString().trim(),
                preferences.sharedPreferences.getString("ktpPhoto", "") ?: "",
                preferences.sharedPreferences.getString("selfieKtpPhoto", "") ?: ""
            )
        )
    }

    // ---- Visibility & Animation helpers ---- //

    private fun animateFormLayout(binding: FragmentKycCardDataBinding) {
        // Called from the checkbox listener just before setAddressFieldsVisible changes the
        // visibility of the same five views passed here.
        val transition: l_2 = d_2()
        transition.B = 600L
        transition.b(binding.domicileLocationTextView)
        transition.b(binding.domicileLocationInclude.inputFormEditText)
        transition.b(binding.residenceAddressTextView)
        transition.b(binding.domicileLocationInclude.downArrowImageView)
        transition.b(binding.residenceAddressEditText)
        // The parent of the binding root is cast to ViewGroup and passed together with the
        // transition object.
        p_2.a(binding.root.parent as ViewGroup, transition)
    }

    private fun setAddressFieldsVisible(binding: FragmentKycCardDataBinding, visible: Boolean) {
        // Toggles the same five views that animateFormLayout passes, all shown or all gone
        // together.
        binding.domicileLocationTextView.visibility = if (visible) View.VISIBLE else View.GONE
        binding.domicileLocationInclude.inputFormEditText.visibility = if (visible) View.VISIBLE else View.GONE
        binding.domicileLocationInclude.downArrowImageView.visibility = if (visible) View.VISIBLE else View.GONE
        binding.residenceAddressTextView.visibility = if (visible) View.VISIBLE else View.GONE
        binding.residenceAddressEditText.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private companion object
}
