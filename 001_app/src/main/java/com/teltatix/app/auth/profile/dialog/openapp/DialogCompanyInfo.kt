/*
 * Shows a dialog that cannot be cancelled by the back key or an outside tap. Its description is
 * built from five string resources, and the second and fourth of these are bold. The back and next
 * buttons each get a click listener built from 0 and this fragment. The binding exists only
 * between onCreateView and onDestroyView. Any host context that implements CompanyInfoListener is
 * saved in the companion's static listener, which every instance shares.
 */
package com.teltatix.app.auth.profile.dialog.openapp

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.fragment.app.DialogFragment
import app.binding2.DialogCompanyInfoBinding
import app.listeners.ActionClickListener
import app.listeners.ScheduleDateClickListener
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DialogCompanyInfo : DialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through a safe call.
     */
    var binding: DialogCompanyInfoBinding? = null

    interface CompanyInfoListener {
        fun onPrimaryAction()
        fun onSecondaryAction()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a context implementing the interface is stored. Any other context leaves the static
        // field as it was.
        if (context is CompanyInfoListener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because DialogFragment attaches the returned root itself.
        binding = DialogCompanyInfoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The field is static, so clearing it here also clears it for every other instance of this
        // dialog.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val text = buildAnnotatedString {
            // If the fragment is detached, the builder stops early and the text view receives an
            // empty string.
            val context = context ?: return@buildAnnotatedString
            append(context.getString(R.string.kami_bekerja_sama_dengan))
            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                // The spaces on both sides keep the bold part from running into the plain text
                // around it.
                append(" ${context.getString(R.string.pt_simplefi_teknologi_indonesia_teltatix)} ")
            }
            append(context.getString(R.string.awan_tempo_funding_program_provider))
            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                append(" ${context.getString(R.string.supplier_teltatix)} ")
            }
            append(context.getString(R.string.and_not_given_in_cash))

        }
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        binding?.run {
            descriptionTextView.text = text
            // Inside run, this is the binding, so the fragment is passed with a qualified this.
            backButton.setOnClickListener(ActionClickListener(0,this@DialogCompanyInfo))
            nextButton.setOnClickListener(ScheduleDateClickListener(0,this@DialogCompanyInfo))
        }
    }

    companion object {
        @JvmField var listener: CompanyInfoListener? = null
    }

}
