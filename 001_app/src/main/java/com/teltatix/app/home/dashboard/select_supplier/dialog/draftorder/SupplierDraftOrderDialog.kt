/*
 * Shows a non-cancelable dialog saying the user already has an active draft order from a supplier,
 * with the supplier name in bold. The user can start a new order or continue the existing one. The
 * order id, supplier id and name, and the immediate-disbursement flag are read from the fragment
 * arguments and passed to a DraftOrderListener. That listener is resolved in onAttach: the parent
 * fragment is used when there is one, otherwise the host context. If neither implements the
 * interface, the two action buttons do nothing. The binding exists only from onCreateView until
 * onDestroyView.
 */
package com.teltatix.app.home.dashboard.select_supplier.dialog.draftorder

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.DialogSupplierDraftOrderBinding

@AndroidEntryPoint
class SupplierDraftOrderDialog : Hilt_SupplierDraftOrderDialog() {

    /**
     * Public so a host can assign it directly; onAttach overwrites it only when the parent or
     * context implements the interface, otherwise the earlier value stays.
     */
    var listener: DraftOrderListener? = null
    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through ?., so access
     * outside that window is a no-op.
     */
    private var binding: DialogSupplierDraftOrderBinding? = null

    interface DraftOrderListener {
        fun onNewDraftOrderRequested(orderId: Int, supplierId: String, supplierName: String, eligibleForImmediateDisbursed: Boolean)
        fun onExistingDraftOrderContinued(orderId: Int, supplierId: String, supplierName: String)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        // Once a parent fragment exists the context is not consulted, even when that parent does
        // not implement the listener.
        when {
            parent != null -> {
                if (parent is DraftOrderListener) {
                    listener = parent
                }
            }

            else -> if (context is DraftOrderListener) {
                listener = context
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogSupplierDraftOrderBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getInt and getBoolean return 0 and false for a missing key, so these are null only when
        // arguments itself is null, which the ?: defaults in the click handlers cover.
        val orderId = arguments?.getInt("orderId")
        val supplierName = arguments?.getString("supplier_name").toString()
        val supplierId = arguments?.getString("supplierId").toString()
        val eligibleForImmediateDisbursed = arguments?.getBoolean("eligible_for_immediate_disbursed")

        // Together these leave closeImageView as the only way to close the dialog: outside taps
        // and the back key are ignored.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        binding?.apply {
            val messageText = getString(R.string.there_is_an_active_draft_order_from, supplierName)
            val spannable = SpannableStringBuilder(messageText)

            // The span covers the first occurrence of supplierName in the formatted text; for a
            // four-letter name starting at index 36, the bold range is 36 to 40, end exclusive.
            val startIndex = messageText.indexOf(supplierName)
            val endIndex = startIndex + supplierName.length
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supplierDescriptionMessageTextView.setText(spannable)


            closeImageView.setOnClickListener {
                dismiss()
            }

            // Neither action button calls dismiss() here; the dialog stays open unless
            // closeImageView is tapped.
            createNewOrderButton.setOnClickListener {
                listener?.onNewDraftOrderRequested(orderId ?: 0, supplierId, supplierName, eligibleForImmediateDisbursed ?: false)
            }

            continueShoppingButton.setOnClickListener {
                listener?.onExistingDraftOrderContinued(orderId ?: 0, supplierId, supplierName)
            }
        }
    }
}
