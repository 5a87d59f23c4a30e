package com.teltatix.app.stilib.ui.fragment.kyc.minimum

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.binding.KycCardDataFragmentBinding
import common.TextWatchers.FilteringTextWatcher
import app.cart.recommendation.FacilityKtpClickListener
import app.cart.recommendation.TenorSelfieClickListener
import app.cart.recommendation.ResultSubmitClickListener
import app.kyc.navigation.KycCardDataActivityResultCallback
import app.kyc.navigation.KycCardDataCheckedChangeListener
import app.kyc.navigation.KycCardDataFragmentArgs
import app.kyc.navigation.KycSubmissionListener
import app.loanlimit.RegularLimitClickListener
import app.onboarding.injection.OnboardActionClickListener
import com.teltatix.app.R
import com.teltatix.app.stilib.ui.activity.kyc.tier.KycViewModel
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

@AndroidEntryPoint
class KycCardDataFragment : KycFragment(), DatePickerDialog.b {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val sharedViewModel: KycCardDataFragmentArgs by navArgs()
    private val kycViewModel by viewModels<KycViewModel>()
    private var binding: KycCardDataFragmentBinding? = null
    private var datePickerDialog: DatePickerDialog? = null
    private var submitEnabled = false
    private var dateOfBirth: String? = null
    private var listener: KycSubmissionListener? = null

    private val ktpPhotoValid = MutableStateFlow(false)
    private val selfiePhotoValid = MutableStateFlow(false)
    private val ktpNumberLength = MutableStateFlow(0)
    private val dateOfBirthValid = MutableStateFlow(false)
    private val motherNameValid = MutableStateFlow(false)

    private val domicileValid = MutableStateFlow(false)
    private val residenceAddressValid = MutableStateFlow(false)

    /**
     * Submit needs both photos, a KTP number of exactly 16 characters, a chosen birth date and a
     * non-empty mother name. The 16 matches the LengthFilter and the error check below.
     */
    private val formValidator = combine(
        ktpPhotoValid,
        selfiePhotoValid,
        ktpNumberLength,
        dateOfBirthValid,
        motherNameValid
    ) { ktpPhoto, selfiePhoto, numberLength, birthValid, motherName ->
        ktpPhoto && selfiePhoto && numberLength == 16 && birthValid && motherName
    }

    /**
     * Address fields count separately. The collector below combines this with the cached
     * submitEnabled.
     */
    private val formValidatorWithAddress = combine(domicileValid, residenceAddressValid) { domicileValid, residenceAddressValid ->
        domicileValid && residenceAddressValid
    }

    /**
     * The transition runs on the parent of the root for 600 ms and animates only the address
     * views, so other fields appear or disappear without animation.
     */
    fun beginFormTransition(binding: KycCardDataFragmentBinding) = TransitionManager.beginDelayedTransition(
        binding.root.parent as ViewGroup,
        AutoTransition().apply {
            duration = 600
            addTarget(binding.domicileLocationTextView)
            addTarget(binding.domicileLocationInclude.inputFormEditText)
            addTarget(binding.residenceAddressTextView)
            addTarget(binding.domicileLocationInclude.downArrowImageView)
            addTarget(binding.residenceAddressEditText)
        })

    fun setAddressFieldsVisible(binding: KycCardDataFragmentBinding, isVisible: Boolean) {
        binding.domicileLocationTextView.isVisible = isVisible
        binding.domicileLocationInclude.inputFormEditText.isVisible = isVisible
        binding.domicileLocationInclude.downArrowImageView.isVisible = isVisible
        binding.residenceAddressTextView.isVisible = isVisible
        binding.residenceAddressEditText.isVisible = isVisible
    }

    /**
     * The birth date is stored as year-month-day but shown as day-month-year, both using the
     * 1-based month. For example, monthOfYear 0 gives month 1.
     */
    override fun L(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // monthOfYear starts with 0
        val month = monthOfYear + 1
        // Updates are skipped unless the view lifecycle has reached at least CREATED.
        if (viewLifecycleOwner.lifecycle.currentState >= Lifecycle.State.CREATED) {
            Calendar.getInstance().set(year, month, dayOfMonth)
            dateOfBirth = getString(R.string.date_of_birth_format_dash, year.toString(), month.toString(), dayOfMonth.toString())
            binding?.dateOfBirthInclude?.inputFormEditText?.setText(getString(R.string.date_of_birth_format, dayOfMonth.toString(), month.toString(), year.toString()))
            binding?.dateOfBirthInclude?.inputFormEditText?.text?.isNotEmpty()?.let {
                dateOfBirthValid.value = it
            }
            // The dialog reference is cleared after a pick.
            datePickerDialog = null
        }
    }

    /**
     * The launcher is registered in a property initializer, so it exists before the fragment is
     * created, as registerForActivityResult requires.
     */
    private val imagePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), KycCardDataActivityResultCallback(this))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only if the host implements KycSubmissionListener. Otherwise the
        // submit and dismiss notifications are skipped.
        if (context is KycSubmissionListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = KycCardDataFragmentBinding.inflate(LayoutInflater.from(context), container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            ktpPhotoInclude.inputFormEditText.hint = getString(R.string.original_ktp_photo)
            selfieKtpPhotoInclude.inputFormEditText.hint = getString(R.string.selfie_with_id_card)
            ktpNoInclude.inputFormEditText.hint = getString(R.string.ktp_no)
            motherNameInclude.inputFormEditText.hint = getString(R.string.choose_mother_name)
            motherNameInclude.inputFormEditText.inputType = 96
            ktpNoInclude.tvErrorMessage.text = getString(R.string.id_card_number_must_be_a_sixten_digit_number)
            domicileLocationInclude.inputFormEditText.hint = getString(R.string.choose_domicile_location)
            residenceAddressEditText.hint = getString(R.string.residence_address)
            dateOfBirthInclude.inputFormEditText.hint = getString(R.string.choose_birth_date)
            // This limit keeps the KTP number at 16 characters at most, so the validator's
            // equality check can only fail by being too short.
            ktpNoInclude.inputFormEditText.filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(16)
            )
            motherNameInclude.inputFormEditText.filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(100)
            )
            ktpPhotoInclude.inputFormEditText.applyFieldRestrictions()
            selfieKtpPhotoInclude.inputFormEditText.applyFieldRestrictions()
            dateOfBirthInclude.inputFormEditText.applyFieldRestrictions()
            domicileLocationInclude.inputFormEditText.applyFieldRestrictions()
            ktpPhotoInclude.downArrowImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_camera_grey))
            selfieKtpPhotoInclude.downArrowImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_camera_grey))
            dateOfBirthInclude.downArrowImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_kyc_calendar))
            domicileLocationInclude.downArrowImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_collapsible_down_arrow_black))
            // The rotation of -90 turns the down arrow to point sideways.
            domicileLocationInclude.downArrowImageView.rotation = -90f
        }
        context?.setAppNameText(requireView().findViewById(R.id.companyNameTextView))
        // Any non-null response counts as success: it navigates on and notifies the host.
        kycViewModel.kycResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                view.findNavController().navigate(R.id.actionKycCardDataFragment, null)
                listener?.onSubmitClicked()
            }
        }
        // While loading, submit is disabled and the overlay blocks input. Hiding the overlay does
        // not re-enable submit here.
        kycViewModel.loading.observe(viewLifecycleOwner) {
            it.let { isShowing ->
                if (isShowing) {
                    binding?.apply {
                        progressBar.visibility = View.VISIBLE
                        submitButton.isEnabled = false
                        disableView.visibility = View.VISIBLE
                    }
                } else {
                    binding?.apply {
                        progressBar.visibility = View.GONE
                        disableView.visibility = View.GONE
                    }
                }
            }
        }
        // An error shows its message and clears the loading overlay.
        kycViewModel.messages.observe(viewLifecycleOwner) {
            val errorMessage = it.errorMessage()
            binding?.let { binding ->
                binding.errorMessageTextView.visibility = View.VISIBLE
                binding.errorMessageTextView.text = errorMessage
            }
            binding?.apply {
                progressBar.visibility = View.GONE
                disableView.visibility = View.GONE
            }
        }

        // Collection pauses below STARTED. The ?. chain skips updates while binding is null.
        lifecycleScope.launchWhenStarted {
            formValidator.collect { enable ->
                binding?.submitButton?.isEnabled = enable
                // The latest core-form result is cached so the address collector can require both.
                submitEnabled = enable
            }
        }

        // Both collectors write isEnabled, so whichever emits last decides the button state.
        lifecycleScope.launchWhenStarted {
            formValidatorWithAddress.collect { enable ->
                binding?.submitButton?.isEnabled = enable && submitEnabled
            }
        }

        binding?.run {

            // Address fields start hidden. The address switch listener controls them afterwards.
            setAddressFieldsVisible(this, false)

            ktpNoInclude.inputFormEditText.addTextChangedListener(
                FilteringTextWatcher({
                    // The error shows only for a non-empty number whose length is not 16. An empty
                    // field shows no error but still keeps submit disabled.
                    ktpNoInclude.tvErrorMessage.isVisible = ktpNoInclude.inputFormEditText.text?.isNotEmpty() == true && ktpNoInclude.inputFormEditText.text?.length != 16
                    ktpNumberLength.value = it.length
                }, false)
            )

            motherNameInclude.inputFormEditText.addTextChangedListener(
                FilteringTextWatcher({
                    motherNameValid.value = it.isNotEmpty()
                }, true)
            )

            residenceAddressEditText.addTextChangedListener(
                FilteringTextWatcher({
                    residenceAddressValid.value = it.isNotEmpty()
                }, true)
            )

            addressSwitch.setOnCheckedChangeListener(KycCardDataCheckedChangeListener(this, this@KycCardDataFragment))

            domicileLocationInclude.inputFormEditText.setOnClickListener(OnboardActionClickListener(2, this@KycCardDataFragment))
            dateOfBirthInclude.inputFormEditText.setOnClickListener(RegularLimitClickListener(this@KycCardDataFragment, 1))
            ktpPhotoInclude.inputFormEditText.setOnClickListener(FacilityKtpClickListener(2, this@KycCardDataFragment))
            selfieKtpPhotoInclude.inputFormEditText.setOnClickListener(TenorSelfieClickListener(2, this@KycCardDataFragment))
            submitButton.setOnClickListener(ResultSubmitClickListener(1, this@KycCardDataFragment))
        }
        // The callback is tied to the view lifecycle, so it is removed with the view. Back goes to
        // the submission screen and notifies the host.
        this.activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                view.findNavController().navigate(R.id.actionKycCardDataFragmentToKycSubmissionFragment, null)
                listener?.onDismissed()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Photo validity is re-read from preferences on every start, so results saved while
        // another activity was open are picked up. This code only ever sets these flags to true.
        if (preferences.sharedPreferences.getString("ktpPhoto", "").orEmpty().isNotEmpty()) {
            binding?.ktpPhotoInclude?.downArrowImageView?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_password_check))
            ktpPhotoValid.value = true
        }
        if (preferences.sharedPreferences.getString("selfieKtpPhoto", "").orEmpty().isNotEmpty()) {
            binding?.selfieKtpPhotoInclude?.downArrowImageView?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_password_check))
            selfiePhotoValid.value = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Binding is cleared so the fragment does not hold views after they are destroyed.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // The host reference is dropped on detach.
        listener = null
    }
}
