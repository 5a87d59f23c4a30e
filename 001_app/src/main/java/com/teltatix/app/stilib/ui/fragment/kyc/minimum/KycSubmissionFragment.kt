/*
 * Collects a loan amount, a tenor in days and a supplier, and enables the Next button only when
 * all three are filled and the amount is within range. The days field toggles a recycler list
 * through KycSubmissionDaysToggleClickListener, and DayAdapter reports a pick back through
 * onDayClick, which fills the field and collapses the list. The amount field is watched by two
 * text watchers, and the field state ends up checked in updateSubmitButton. binding exists only
 * between onCreateView and onDestroyView, and listener only between onAttach and onDetach, so the
 * methods check them for null first.
 */
package com.teltatix.app.stilib.ui.fragment.kyc.minimum

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import app.binding.KycSubmissionFragmentBinding
import app.fragment.PopUpPermissionClickListener
import app.common.FilteringTextWatcher
import app.common.bindSanitizedInput
import app.common.getTextString
import app.format.CurrencyFormatter
import app.kyc.navigation.AmountErrorVisibilityAction
import app.kyc.navigation.KycSubmissionActivityResultCallback
import app.kyc.navigation.KycSubmissionDaysToggleClickListener
import app.kyc.navigation.KycSubmissionListener
import app.kyc.navigation.KycSubmissionNextClickListener
import app.kyc.navigation.SubmissionTextAction
import app.onboarding3.DayAdapter
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class KycSubmissionFragment : Hilt_KycSubmissionFragment(), DayAdapter.OnDayClickListener {

    /**
     * Tracks whether the days list is shown; onDayClick resets it to false when it hides the list.
     */
    @JvmField var daysListOpen: Boolean = false
    /**
     * Stays -1 until a day is picked.
     */
    var selectedDays = -1
    @JvmField var binding: KycSubmissionFragmentBinding? = null
    var listener: KycSubmissionListener? = null
    @JvmField var dayAdapter: DayAdapter? = null
    var lastInput = ""
    @JvmField var supplierId = ""

    /**
     * Returns early when the view is gone; otherwise it writes the formatted day, turns the arrow
     * back to 0, hides the list and re-evaluates the Next button.
     */
    override fun onDayClick(day: Int) {
        selectedDays = day

        (binding ?: return).also { binding ->
            binding.days.inputFormEditText.setText(getString(R.string.format_app_day, day.toString()))

            val recyclerView = binding.daysRecyclerView
            val arrow = binding.days.downArrowImageView

            arrow.rotation = 0F
            daysListOpen = false
            recyclerView.visibility = View.GONE

            updateSubmitButton()
        }
    }

    /**
     * Registered in a property initializer so registration happens during construction, before the
     * fragment reaches STARTED, as the Activity Result API requires.
     */
    val pickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        KycSubmissionActivityResultCallback(this)
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // listener is set only when the host activity implements KycSubmissionListener; otherwise
        // it stays null and back presses do nothing.
        listener = context as? KycSubmissionListener ?: return
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = KycSubmissionFragmentBinding.inflate(LayoutInflater.from(context), container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding releases the views; every method that touches binding returns or
        // skips when it is null.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()

        listener = null
    }

    fun updateSubmitButton() {
        (binding ?: return).also { binding ->
            val amountText = binding.amount.inputFormEditText.getTextString()
            val isAmountFilled = amountText.isNotEmpty()
            // Both bounds are inclusive and are checked on the sanitized number: if the sanitized
            // text is 1500000 the amount is valid, while 999999 or 20000001 is not, and an empty
            // field short-circuits before any parsing.
            val isValidAmount = isAmountFilled && CurrencyFormatter.sanitize(amountText).toDouble() in 1_000_000.0..20_000_000.0

            val isDaysFilled = binding.days.inputFormEditText.getTextString().isNotEmpty()
            val isSupplierFilled = binding.supplier.inputFormEditText.getTextString().isNotEmpty()

            // Days and supplier only need non-empty text, so the button follows the latest state
            // of all three fields.
            binding.nextButton.isEnabled = isValidAmount && isDaysFilled && isSupplierFilled
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val controller = Navigation.findNavController(view)
        // Reset KTP and Selfie paths
        preferences.prefs.edit().putString("ktpPhoto", "").apply()
        preferences.prefs.edit().putString("selfieKtpPhoto", "").apply()


        context?.also {
            val companyTextView: TextView = view.findViewById(R.id.companyNameTextView)
            setAppNameText(it, companyTextView)
        }

        binding?.also { binding ->
            binding.supplier.inputFormEditText.setOnClickListener(PopUpPermissionClickListener(2, this))
            // The navigation controller is looked up from this view and handed to the Next
            // listener.
            binding.nextButton.setOnClickListener(KycSubmissionNextClickListener(this, binding, controller))
        }

        binding?.also { binding ->

            binding.amount.inputFormEditText.hint = getString(R.string.twenty_million_rp)
            binding.amount.errorMessageTextView.text = getString(R.string.amount_error_message)
            binding.days.inputFormEditText.hint = getString(R.string.select_tenor)
            binding.supplier.inputFormEditText.hint = getString(R.string.select_supplier)

            applyFieldRestrictions(binding.days.inputFormEditText)
            applyFieldRestrictions(binding.supplier.inputFormEditText)

            binding.days.downArrowImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_collapsible_down_arrow_black))
            binding.supplier.downArrowImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_collapsible_down_arrow_black))

            // The days arrow keeps rotation 0, the value onDayClick restores when the list closes,
            // while the supplier arrow starts turned by -90 degrees.
            binding.supplier.downArrowImageView.rotation = -90f

            binding.days.inputFormEditText.setOnClickListener(KycSubmissionDaysToggleClickListener(this, binding))

            // Edits pass through the filtering watcher to SubmissionTextAction, and the sanitized
            // input is also handed to AmountErrorVisibilityAction, which receives the binding.
            binding.amount.inputFormEditText.addTextChangedListener(FilteringTextWatcher(SubmissionTextAction(this), true))
            binding.amount.inputFormEditText.bindSanitizedInput(AmountErrorVisibilityAction(binding))
        }

        // Forward back presses to the listener
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            // Tied to viewLifecycleOwner, so the callback is removed with the view; while it is
            // registered it consumes the back press, and default back navigation does not run.
            override fun handleOnBackPressed() {
                listener?.onRetryClicked()
            }
        })
    }
}
