/*
 * Collects KYC card data in a fragment: KTP and selfie photos, a 16-digit KTP number, date of
 * birth and mother's name, plus an optional domicile and residence address. Each field's validity
 * is pushed into its own MutableStateFlow, and two combined flows, collected while the fragment is
 * started, set whether the submit button is enabled. submitEnabled caches the result of the main
 * form so the address collector and the error observer can reuse it. Observers on the
 * KycViewModel's LiveData show loading, show errors and navigate on a successful response, while
 * photo validity is restored from stored preferences in onStart.
 */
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
import app.common.FilteringTextWatcher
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
class KycCardDataFragment : Hilt_KycCardDataFragment(), DatePickerDialog.OnDateSetListener {

    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_CODE = 0
        const val CLASS_INIT = 0
    }

    val args: KycCardDataFragmentArgs by navArgs()
    val kycViewModel by viewModels<KycViewModel>()
    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through ?. and does
     * nothing once the view is gone.
     */
    @JvmField var binding: KycCardDataFragmentBinding? = null
    @JvmField var datePickerDialog: DatePickerDialog? = null
    /**
     * Latest value emitted by formValidator. The address collector ANDs with it, and the messages
     * observer restores the button to it after an error.
     */
    @JvmField var submitEnabled = false
    /**
     * Holds the date in year, month, day order from date_of_birth_format_dash, while the edit text
     * shows day, month, year.
     */
    @JvmField var dateOfBirth: String? = null
    private var listener: KycSubmissionListener? = null

    @JvmField val ktpPhotoValid = MutableStateFlow(false)
    @JvmField val selfiePhotoValid = MutableStateFlow(false)
    /**
     * Holds a raw length, not a flag, because the combine needs an exact 16. The LengthFilter set
     * in onViewCreated stops typing past 16.
     */
    @JvmField val ktpNumberLength = MutableStateFlow(0)
    @JvmField val dateOfBirthValid = MutableStateFlow(false)
    @JvmField val motherNameValid = MutableStateFlow(false)

    @JvmField val domicileValid = MutableStateFlow(false)
    @JvmField val residenceAddressValid = MutableStateFlow(false)

    /**
     * Every input is a StateFlow with an initial value, so this emits false at once and then
     * recomputes whenever any of the five changes.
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
     * The address switch is not read here; the first collector in onViewCreated checks the switch
     * itself.
     */
    private val formValidatorWithAddress = combine(domicileValid, residenceAddressValid) { domicileValid, residenceAddressValid ->
        domicileValid && residenceAddressValid
    }

    /**
     * Animates, over 600 ms, the layout changes made to the five address views right after this
     * call, scoped to the parent of the binding root.
     */
    fun beginFormTransition(binding: KycCardDataFragmentBinding) = TransitionManager.beginDelayedTransition(
        binding.root.parent as ViewGroup,
        AutoTransition().apply {
            duration = 600
            addTarget(binding.domicileLocationText)
            addTarget(binding.domicileLocation.inputFormEditText)
            addTarget(binding.residenceAddressText)
            addTarget(binding.domicileLocation.downArrowImageView)
            addTarget(binding.residenceAddressEditText)
        })

    /**
     * Toggles the same five views that beginFormTransition targets, so the address block shows or
     * hides as one unit.
     */
    fun setAddressFieldsVisible(binding: KycCardDataFragmentBinding, isVisible: Boolean) {
        binding.domicileLocationText.isVisible = isVisible
        binding.domicileLocation.inputFormEditText.isVisible = isVisible
        binding.domicileLocation.downArrowImageView.isVisible = isVisible
        binding.residenceAddressText.isVisible = isVisible
        binding.residenceAddressEditText.isVisible = isVisible
    }

    /**
     * Picking 5 March 1990 arrives as year 1990, monthOfYear 2, day 5. month becomes 3, and the
     * strings "1990", "3" and "5" fill both format resources.
     */
    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // monthOfYear starts with 0
        val month = monthOfYear + 1
        // Skips every update unless the view lifecycle has reached at least CREATED.
        if (viewLifecycleOwner.lifecycle.currentState >= Lifecycle.State.CREATED) {
            Calendar.getInstance().set(year, month, dayOfMonth)
            dateOfBirth = getString(R.string.date_of_birth_format_dash, year.toString(), month.toString(), dayOfMonth.toString())
            binding?.dateOfBirth?.inputFormEditText?.setText(getString(R.string.date_of_birth_format, dayOfMonth.toString(), month.toString(), year.toString()))
            // If binding is null the safe-call chain stops and dateOfBirthValid keeps its previous
            // value.
            binding?.dateOfBirth?.inputFormEditText?.text?.isNotEmpty()?.let {
                dateOfBirthValid.value = it
            }
            datePickerDialog = null
        }
    }

    /**
     * Registered in a property initializer because registerForActivityResult has to run before the
     * fragment is created. The result is handled by KycCardDataActivityResultCallback, which holds
     * this fragment.
     */
    val imagePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), KycCardDataActivityResultCallback(this))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host activity does not implement KycSubmissionListener, listener stays null and
        // the submit and dismiss notifications are dropped.
        if (context is KycSubmissionListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the fragment manager adds the returned root
        // itself.
        binding = KycCardDataFragmentBinding.inflate(LayoutInflater.from(context), container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            ktpPhoto.inputFormEditText.hint = getString(R.string.original_ktp_photo)
            selfieKtpPhoto.inputFormEditText.hint = getString(R.string.selfie_with_id_card)
            ktpNo.inputFormEditText.hint = getString(R.string.ktp_no)
            motherName.inputFormEditText.hint = getString(R.string.choose_mother_name)
            motherName.inputFormEditText.inputType = 96
            ktpNo.errorMessageTextView.text = getString(R.string.id_card_number_must_be_a_sixten_digit_number)
            domicileLocation.inputFormEditText.hint = getString(R.string.choose_domicile_location)
            residenceAddressEditText.hint = getString(R.string.residence_address)
            dateOfBirth.inputFormEditText.hint = getString(R.string.choose_birth_date)
            ktpNo.inputFormEditText.filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(16)
            )
            motherName.inputFormEditText.filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(100)
            )
            applyFieldRestrictions(ktpPhoto.inputFormEditText)
            applyFieldRestrictions(selfieKtpPhoto.inputFormEditText)
            applyFieldRestrictions(dateOfBirth.inputFormEditText)
            applyFieldRestrictions(domicileLocation.inputFormEditText)
            ktpPhoto.downArrowImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_camera_grey))
            selfieKtpPhoto.downArrowImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_camera_grey))
            dateOfBirth.downArrowImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_kyc_calendar))
            domicileLocation.downArrowImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_collapsible_down_arrow_black))
            // Turns the domicile arrow by -90 degrees.
            domicileLocation.downArrowImageView.rotation = -90f
        }
        setAppNameText(requireContext(), requireView().findViewById(R.id.companyNameTextView))
        // Any non-null response counts as success: the fragment navigates away first, then
        // notifies the host.
        kycViewModel.kycResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                view.findNavController().navigate(R.id.actionKycCardDataFragment, null)
                listener?.onSubmitClicked()
            }
        }
        // Loading disables submit and shows the overlay. Finishing does not re-enable submit; the
        // messages observer or the form collectors do that.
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
        // After an error the button goes back to submitEnabled, which reflects only the five main
        // fields and not the address fields.
        kycViewModel.messages.observe(viewLifecycleOwner) {
            val errorMessage = it.errorMessage()
            binding?.let { binding ->
                binding.errorMessageText.visibility = View.VISIBLE
                binding.errorMessageText.text = errorMessage
            }
            binding?.apply {
                progressBar.visibility = View.GONE
                disableView.visibility = View.GONE
                submitButton.isEnabled = submitEnabled
            }
        }

        // launchWhenStarted suspends collection below STARTED and resumes it on return, so button
        // updates happen only while started.
        lifecycleScope.launchWhenStarted {
            formValidator.collect { enable ->
                // With the address switch on, the address fields must be valid as well.
                binding?.run { submitButton.isEnabled = enable && (!addressSwitch.isChecked || domicileValid.value && residenceAddressValid.value) }
                // Stored after the button update, so this collector reads the address flows
                // directly rather than the cached value.
                submitEnabled = enable
            }
        }

        // Enables submit only when both address fields and the main form are valid, whatever the
        // switch state.
        lifecycleScope.launchWhenStarted {
            formValidatorWithAddress.collect { enable ->
                binding?.submitButton?.isEnabled = enable && submitEnabled
            }
        }

        binding?.run {

            // Starts with the address block hidden, whatever the switch state.
            setAddressFieldsVisible(this, false)

            ktpNo.inputFormEditText.addTextChangedListener(
                FilteringTextWatcher({
                    // The error shows only for non-empty text of the wrong length. For example, 15
                    // digits shows it, while empty or 16 digits hides it.
                    ktpNo.errorMessageTextView.isVisible = ktpNo.inputFormEditText.text?.isNotEmpty() == true && ktpNo.inputFormEditText.text?.length != 16
                    ktpNumberLength.value = it.length
                }, false)
            )

            motherName.inputFormEditText.addTextChangedListener(
                FilteringTextWatcher({
                    motherNameValid.value = it.isNotEmpty()
                }, true)
            )

            residenceAddressEditText.addTextChangedListener(
                FilteringTextWatcher({
                    residenceAddressValid.value = it.isNotEmpty()
                }, true)
            )

            // Receives both the binding and the fragment, so it can reach the address fields and
            // the validity flows.
            addressSwitch.setOnCheckedChangeListener(KycCardDataCheckedChangeListener(this, this@KycCardDataFragment))

            domicileLocation.inputFormEditText.setOnClickListener(OnboardActionClickListener(2, this@KycCardDataFragment))
            dateOfBirth.inputFormEditText.setOnClickListener(RegularLimitClickListener(this@KycCardDataFragment, 1))
            ktpPhoto.inputFormEditText.setOnClickListener(FacilityKtpClickListener(2, this@KycCardDataFragment))
            selfieKtpPhoto.inputFormEditText.setOnClickListener(TenorSelfieClickListener(2, this@KycCardDataFragment))
            submitButton.setOnClickListener(ResultSubmitClickListener(1, this@KycCardDataFragment))
        }
        // Bound to viewLifecycleOwner, so the callback is removed with the view. Back goes to the
        // submission screen instead of popping, then the host is told the screen was dismissed.
        this.activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                view.findNavController().navigate(R.id.actionKycCardDataFragmentToKycSubmissionFragment, null)
                listener?.onDismissed()
            }
        })
    }

    /**
     * A non-empty string under a photo key marks that photo valid and swaps in the check icon.
     * Nothing here ever sets either flag back to false.
     */
    override fun onStart() {
        super.onStart()
        if (preferences.prefs.getString("ktpPhoto", "").orEmpty().isNotEmpty()) {
            binding?.ktpPhoto?.downArrowImageView?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_password_check))
            ktpPhotoValid.value = true
        }
        if (preferences.prefs.getString("selfieKtpPhoto", "").orEmpty().isNotEmpty()) {
            binding?.selfieKtpPhoto?.downArrowImageView?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_password_check))
            selfiePhotoValid.value = true
        }
    }

    /**
     * Dropping the binding keeps the view tree from being held past the view lifecycle; the safe
     * calls elsewhere then do nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Cleared so the fragment stops holding the activity after detaching.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }
}
