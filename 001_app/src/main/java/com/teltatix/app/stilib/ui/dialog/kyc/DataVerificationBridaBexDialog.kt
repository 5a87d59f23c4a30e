/*
 * Shows a data verification dialog that back press and outside touches can't cancel, titled by the
 * data_verification string. The header's close image is hidden, and the start button gets a
 * DispatchingClickListener built with code 3 and this dialog. A host context that implements
 * VerificationListener is kept from onAttach until onDestroyView clears it along with the binding.
 */
package com.teltatix.app.stilib.ui.dialog.kyc

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DataVerificationDialogBinding
import app.inject.DispatchingClickListener
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DataVerificationBridaBexDialog : Hilt_DataVerificationBridaBexDialog() {

    var binding: DataVerificationDialogBinding? = null
    var listener: VerificationListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Other hosts leave listener null.
        if (context is VerificationListener) this.listener = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataVerificationDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // dialog is null when the fragment isn't shown as a dialog, and then both calls are
        // skipped.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        binding?.let {
            it.header.toolbarTitleTextView.text = getString(R.string.data_verification)
            it.header.closeImageView.visibility = View.GONE
            it.startButton.setOnClickListener(DispatchingClickListener(3, this))
        }
    }

    interface VerificationListener {
        fun onVerificationConfirmed()
    }

    companion object {
        const val DEFAULT_INDEX = 0

    }
}
