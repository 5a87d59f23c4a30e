/*
 * Collects a loan amount, a tenor in days and a supplier, and enables the submit button only when
 * all three are filled and the amount is within the KycEnum bounds. Amount edits re-run
 * updateSubmitState and toggle the error text. The tenor arrives through onDaysSelected, the
 * DaysSelectionListener callback. The supplier arrives through the supplierPickerLauncher result.
 * Each of these paths ends in the same updateSubmitState check. The host activity, when it
 * implements KycNavigationListener, receives back presses. Every view access goes through
 * binding?.let because binding exists only between onCreateView and onDestroyView.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.twoStep

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.KycSubmissionBinding
import formatter.CurrencyFormatter
import kyc.BaseFragment
import kyc.KycNavigationListener
import kyc.KycSubmissionPresenter
import kyc.SupplierClickListener
import listeners.DaysClickListener
import listeners.SubmitClickListener
import prefs.putString
import utils.EditTextWatcherAdapter
import utils.onTextChanged
import utils.textValue

@AndroidEntryPoint
class KycSubmissionFragment : BaseFragment(), KycSubmissionPresenter.DaysSelectionListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    private var binding: KycSubmissionBinding? = null
    /**
     * Stays -1 until onDaysSelected runs.
     */
    private var selectedDays: Int = -1
    /**
     * Stays empty until the supplier picker returns RESULT_OK with data.
     */
    private var supplierId = ""
    private var isDaysListVisible = false

    /**
     * Assigned only when the attaching context implements KycNavigationListener; if it stays null,
     * the back press handler does nothing.
     */
    private var listener: KycNavigationListener? = null
    private var presenter: KycSubmissionPresenter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is KycNavigationListener) listener = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = KycSubmissionBinding.inflate(LayoutInflater.from(context), container, false)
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

    /**
     * Stores the tenor and writes it into the days field through the format_app_day string, e.g.
     * 30 becomes that format applied to "30". It then resets the arrow to 0 degrees, hides the
     * days list and re-checks the submit state.
     */
    override fun onDaysSelected(days: Int) {
        selectedDays = days
        binding?.let {
            it.daysInclude.apply {
                inputFormEditText.setText(
                    getString(R.string.format_app_day, days.toString())
                )
                downArrowImageView.rotation = 0f
            }
            isDaysListVisible = false
            it.daysRecyclerView.visibility = View.GONE

            updateSubmitState()
        }
    }

    // Submit is enabled only for an amount within the loan limits and a chosen tenor and supplier
    private fun updateSubmitState() {
        // The empty check comes first, so unformat is never run on empty text. The bounds are
        // inclusive: an amount of 1,000,000 passes, while 20,000,001 or 999,999 keeps the button
        // disabled.
        binding?.let {
            it.submitButton.isEnabled =
                it.amountInclude.inputFormEditText.textValue().isNotEmpty() &&
                        (KycEnum.MINIMUM_LOAN_AMOUNT.value <= CurrencyFormatter.unformat(
                            it.amountInclude.inputFormEditText.textValue()
                        ).toDouble() && CurrencyFormatter.unformat(
                            it.amountInclude.inputFormEditText.textValue()
                        ).toDouble() <= KycEnum.MAXIMUM_LOAN_AMOUNT.value) &&
                        it.daysInclude.inputFormEditText.textValue().isNotEmpty() &&
                        it.supplierInclude.inputFormEditText.textValue().isNotEmpty()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navigationController = Navigation.findNavController(view)
        // Clears the stored ktpPhoto and selfieKtpPhoto values every time this view is created.
        preferences.preferences.edit().putString("ktpPhoto", "").apply()
        preferences.preferences.putString("selfieKtpPhoto", "")

        binding?.let {
            it.supplierInclude.inputFormEditText.setOnClickListener(SupplierClickListener(this))
            it.submitButton.setOnClickListener(
                SubmitClickListener(
                    this,
                    it,
                    navigationController,
                    1
                )
            )
            it.amountInclude.inputFormEditText.apply {
                hint = getString(R.string.twenty_million_rp)
            }

            it.amountInclude.tvErrorMessage.apply {
                text = getString(R.string.amount_error_message)
            }

            it.daysInclude.inputFormEditText.hint = getString(R.string.select_tenor)
            it.supplierInclude.inputFormEditText.hint = getString(R.string.select_supplier)
            // The tenor and supplier fields get false here because their text is set by
            // onDaysSelected and by the supplier picker result rather than by typing.
            isEnableEditText(it.daysInclude.inputFormEditText, false)
            isEnableEditText(it.supplierInclude.inputFormEditText, false)
            it.daysInclude.downArrowImageView.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_collapsible_down_arrow_black
                )
            )
            it.supplierInclude.downArrowImageView.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_collapsible_down_arrow_black
                )
            )
            // Only the supplier arrow starts rotated; the days arrow rotation is reset to 0 in
            // onDaysSelected.
            it.supplierInclude.downArrowImageView.rotation = -90f

            it.daysInclude.inputFormEditText.setOnClickListener(
                DaysClickListener(
                    1,
                    this,
                    it
                )
            )

            // Re-runs updateSubmitState on every change to the amount text.
            it.amountInclude.inputFormEditText.addTextChangedListener(
                EditTextWatcherAdapter(
                {
                    updateSubmitState()
                    it
                },
                    true
                )
            )

            it.amountInclude.inputFormEditText.onTextChanged { _ ->
                val length = it.amountInclude.inputFormEditText.text?.length

                // Shows the error text only for non-empty amounts outside the inclusive bounds;
                // when the text is emptied, visibility keeps its previous state.
                if (it.amountInclude.inputFormEditText.textValue().isNotEmpty()) {
                    it.amountInclude.tvErrorMessage.visibility = if (KycEnum.MINIMUM_LOAN_AMOUNT.value <= CurrencyFormatter.unformat(
                            it.amountInclude.inputFormEditText.textValue()
                        ).toDouble() && CurrencyFormatter.unformat(
                            it.amountInclude.inputFormEditText.textValue()
                        ).toDouble() <= KycEnum.MAXIMUM_LOAN_AMOUNT.value) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
            }
        }

        // The callback is tied to viewLifecycleOwner, so it is removed together with the view, and
        // back presses go to the host's closeScreen.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    listener?.closeScreen()
                }
            }
        )
    }

    /**
     * Registered as a property initializer, so registration happens before the fragment starts, as
     * registerForActivityResult requires. Results other than RESULT_OK, or a null Intent, leave
     * the supplier untouched.
     */
    val supplierPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                // A missing supplierId extra becomes the text "null", because toString on a null
                // String? returns that.
                supplierId = it.getStringExtra("supplierId").toString()
                binding?.let { bindingItem ->
                    bindingItem.supplierInclude.inputFormEditText.setText(
                        it.getStringExtra(
                            "supplier_name"
                        )
                    )
                }
                updateSubmitState()
            }
        }
    }
}
