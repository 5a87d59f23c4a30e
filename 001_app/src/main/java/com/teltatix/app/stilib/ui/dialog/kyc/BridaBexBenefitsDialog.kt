/*
 * Inflates a view-bound dialog that back press and outside touches can't cancel. It shows or hides
 * its apply button, shadow and bottom bar according to the IS_SHOWN_FROM argument. Its close,
 * apply, apply-for-BridaBex and later buttons go to listener objects built with a numeric code and
 * this dialog. The listener exists between onAttach and onDestroyView, and the binding between
 * onCreateView and onDestroyView.
 */
package com.teltatix.app.stilib.ui.dialog.kyc

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DialogBridabexBenefitsBinding
import app.listeners.ApprovalAndSearchClickListener
import app.listeners.ForwardingClickListener
import app.listeners.MultiActionClickListener
import app.listeners.SubmitRecordingClickListener
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Dialog listing BridaBex benefits. A host that implements BenefitsListener is kept as the
 * listener.
 */
@AndroidEntryPoint
class BridaBexBenefitsDialog : Hilt_BridaBexBenefitsDialog() {

    var binding: DialogBridabexBenefitsBinding? = null
    var listener: BenefitsListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that doesn't implement the interface leaves listener null.
        if (context is BenefitsListener) this.listener = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogBridabexBenefitsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both are cleared so the dialog holds neither views nor host after its view is destroyed.
        binding = null
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // dialog is null when the fragment isn't shown as a dialog, and then these calls are
        // skipped.
        dialog?.apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }

        binding?.let {
            val shownFrom = arguments?.getString("IS_SHOWN_FROM")
            // Any other value, or no argument, matches neither branch and keeps the layout's own
            // visibilities.
            when (shownFrom) {
                "CART_SCREEN" -> {
                    it.applyButton.visibility = View.GONE
                    it.shadowView.visibility = View.VISIBLE
                    it.bottomConstraintLayout.visibility = View.VISIBLE
                }

                "HOME_SCREEN" -> {
                    it.applyButton.visibility = View.VISIBLE
                    it.shadowView.visibility = View.GONE
                    it.bottomConstraintLayout.visibility = View.GONE
                }
            }

            it.headerInclude.toolbarTitleTextView.text = getString(R.string.awan_tempo)

            it.headerInclude.closeImageView.setOnClickListener(
                SubmitRecordingClickListener(2, this)
            )
            it.applyButton.setOnClickListener(
                MultiActionClickListener(3, this)
            )
            it.applyForBridaBexButton.setOnClickListener(ForwardingClickListener(3, this))
            it.laterButton.setOnClickListener(ApprovalAndSearchClickListener(3, this))
            // Inside this block, it is still the binding. The context only gates the footer text,
            // which stays unset while the fragment has no context.
            context?.let { _ ->
                it.companyFooter.companyNameTextView.text =
                    getString(R.string.teltatix_name)
            }
        }

    }

    interface BenefitsListener {
        fun onApplyBenefits()
    }

    companion object {
        const val DEFAULT_INDEX = 0

    }
}
