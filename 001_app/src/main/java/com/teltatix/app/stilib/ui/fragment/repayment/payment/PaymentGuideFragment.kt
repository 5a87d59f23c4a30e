/*
 * Shows one payment method taken from the fragment arguments: bank name, account number, account
 * holder, bank logo and a list of guides. It also lets the user copy the account number.
 * newInstance stores the method in a Bundle, and both onViewCreated and the copy click read it
 * back from there. Views are looked up through getters on every access. A PaymentGuideAdapter
 * fills the guide list and calls back onGuideToggle, which redraws the whole list.
 */
package com.teltatix.app.stilib.ui.fragment.repayment.payment

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.PaymentMethodResponse
import com.bumptech.glide.Glide
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.payment.guide.PaymentGuideAdapter

/** Copies [text] to the clipboard under [label]. */
private fun Context.copyToClipboard(label: String, text: String) {
    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(label, text))
}

/**
 * Long-duration toast, used to confirm the copy.
 */
private fun Context.longToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()

/** The company line of the footer. */
private fun bindCompanyName(context: Context, textView: TextView) {
    textView.text = context.getString(R.string.teltatix_name)
}

/**
 * The fragment acts as its own adapter's toggle listener; onViewCreated passes it in as this.
 */
class PaymentGuideFragment : PaymentGuideAdapter.GuideToggleListener, Fragment() {
    /** Read from the arguments, which the system keeps when it re-creates the page. */
    private val paymentMethod: PaymentMethodResponse.Data? get() = arguments?.getParcelable("paymentMethod")
    /**
     * Each getter here runs findViewById on every read. requireView throws IllegalStateException
     * when there is no view, so these getters work only between onCreateView and onDestroyView.
     */
    private val bankProcessingGuideAppCompatTextView: TextView get() = requireView().findViewById(R.id.bankProcessingGuideAppCompatTextView)
    private val bank_icon: ImageView get() = requireView().findViewById(R.id.bank_icon)
    private val companyNameTextView: TextView get() = requireView().findViewById(R.id.companyNameTextView)
    private val copyLinearLayout: LinearLayout get() = requireView().findViewById(R.id.copyLinearLayout)
    private val guidePaymentMethodRecyclerView: RecyclerView get() = requireView().findViewById(R.id.guidePaymentMethodRecyclerView)
    private val phoneNumberTextView: TextView get() = requireView().findViewById(R.id.phoneNumberTextView)
    private val text_bank_name: TextView get() = requireView().findViewById(R.id.text_bank_name)
    private val text_description_bank: TextView get() = requireView().findViewById(R.id.text_description_bank)


    /**
     * Assigned in onViewCreated only when context is non-null; calling onGuideToggle before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: PaymentGuideAdapter

    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * A null paymentMethod is stored as a null entry, so the getter returns null and the bank
         * fields keep their layout values.
         */
        fun newInstance(paymentMethod: PaymentMethodResponse.Data?) = PaymentGuideFragment().apply { arguments = bundleOf("paymentMethod" to paymentMethod) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_payment_guide, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a payment method these texts keep whatever the layout sets.
        paymentMethod?.let {
            text_bank_name.text = "${it.bankName}"
            phoneNumberTextView.text = it.accountNumber
            text_description_bank.text = getString(
                R.string.account_name,
                it.accountName
            )
            bankProcessingGuideAppCompatTextView.text = getString(
                R.string.bca_and_bri_processed_for_verification,
                it.bankName
            )

        }
        // The cast to ContextWrapper throws ClassCastException for any other context type; an
        // Activity host's context is a ContextWrapper.
        context?.let { ctx ->
            val contextWrapper = ctx as ContextWrapper
            copyLinearLayout.setOnClickListener {
                // Arguments are re-read at click time. With no payment method an empty string is
                // copied, and the toast still shows.
                contextWrapper.copyToClipboard("Copy", paymentMethod?.accountNumber ?: "")
                contextWrapper.longToast(getString(R.string.the_payment_account_number_has_been_copied))
            }
            bindCompanyName(ctx, companyNameTextView)
            // Glide.with(ctx) ties the image request to this context, and a null logo is passed on
            // to Glide as is.
            Glide.with(ctx).load(paymentMethod?.logo).into(bank_icon)
            adapter = PaymentGuideAdapter(contextWrapper, this)
            guidePaymentMethodRecyclerView.layoutManager =
                LinearLayoutManager(ctx, RecyclerView.VERTICAL, false)
            guidePaymentMethodRecyclerView.adapter = adapter
            // The list passed here is null when the payment method is missing, since the safe call
            // short-circuits.
            adapter.setGuidesAndResetExpandedStates(paymentMethod?.paymentGuides)
        }
    }

    /**
     * Redraws every row, because the callback carries no position to update a single row.
     */
    override fun onGuideToggle() = adapter.notifyDataSetChanged()

}
