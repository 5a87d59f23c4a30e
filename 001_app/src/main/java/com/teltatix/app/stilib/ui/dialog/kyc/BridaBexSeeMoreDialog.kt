/*
 * Shows a view-bound dialog titled with the capital_earned string, whose close button calls
 * dismiss while the header's own close image is hidden. The binding is held from onCreateView
 * until onDestroyView clears it.
 */
package com.teltatix.app.stilib.ui.dialog.kyc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.BridabexSeeMoreDialogBinding
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BridaBexSeeMoreDialog : Hilt_BridaBexSeeMoreDialog() {

    var binding: BridabexSeeMoreDialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BridabexSeeMoreDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding holds no views after the fragment's view is destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.header.toolbarTitleTextView.text = getString(R.string.capital_earned)
            it.header.closeImageView.visibility = View.GONE
            it.closeButton.setOnClickListener { dismiss() }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

    }
}
