/*
 * Shows a confirmation dialog with a payment amount and a message in which the date part is bold,
 * and tells the host when the primary button is pressed. The amount and date are set on the
 * instance through Factory before the dialog is shown. They are read only in onViewCreated. The
 * confirm callback reaches the host only if the Context the dialog attaches to implements
 * PaymentConfirmationListener. Both the binding and the listener are cleared when the view is
 * destroyed.
 */
package com.teltatix.app.home.loan.bridabex.repayment.dialog

import databinding.PaymentConfirmationBinding
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaymentConfirmationDialog : DialogFragment() {

    private var binding: PaymentConfirmationBinding? = null
    private var listener: PaymentConfirmationListener? = null
    /**
     * These are plain fields, not fragment arguments, so they hold values only when set through
     * Factory on this same instance. An instance the framework rebuilds with the no-argument
     * constructor starts with empty strings.
     */
    private var amountText: String = ""
    private var dateText: String = ""

    class Factory {
        /**
         * The dialog is created as soon as the Factory is. Each setter returns the Factory so
         * calls can be chained, and the caller shows the dialog it holds.
         */
        val dialog = PaymentConfirmationDialog()

        fun setAmount(amount: String) = apply { dialog.amountText = amount }

        fun setDate(date: String) = apply { dialog.dateText = date }
    }

    interface PaymentConfirmationListener {
        fun onConfirm()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the attaching Context is checked, so a parent fragment that implements the
        // interface is not picked up.
        if (context is PaymentConfirmationListener) {
            listener = context
        }
    }

    fun showDialog(manager: FragmentManager) {
        super.show(manager, "PaymentConfirmationDialog")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View {
        binding = PaymentConfirmationBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            layoutConfirmation.textAmount.text = amountText
            val message = SpannableStringBuilder()
            message.append(getString(R.string.you_have_already_virtual_account))
            message.append(" ")
            // start marks where the date text begins, so the bold span covers just the date and
            // its period. For example, a 10-character first string plus the space gives start 11,
            // and "5 Mei." makes the span run from 11 to 17.
            val start = message.length
            message.append(dateText + ".")
            // With INCLUSIVE_EXCLUSIVE, the space appended next lands at the exclusive end and
            // stays regular weight.
            message.setSpan(StyleSpan(Typeface.BOLD), start, message.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            message.append(" ")
            message.append(getString(R.string.please_pay_the_bill))
            textMessage.text = SpannedString(message)
            layoutConfirmation.buttonSecondary.setOnClickListener {
                dismiss()
            }
            buttonPrimary.setOnClickListener {
                // The dialog does not dismiss itself here; closing it after a confirm is left to
                // the host.
                listener?.onConfirm()
            }
        }
    }
}
