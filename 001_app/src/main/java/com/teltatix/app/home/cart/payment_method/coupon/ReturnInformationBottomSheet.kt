/*
 * Shows a bottom sheet through a generated view binding. The binding is inflated in onCreateView,
 * used in onViewCreated to wire the header's close icon and set the title text, and cleared in
 * onDestroyView. Every access goes through the nullable binding, so a call made while no view
 * exists does nothing instead of throwing.
 */
package com.teltatix.app.home.cart.payment_method.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.ReturnInformationBottomSheetBinding
import app.coupon.SheetClickListener

@AndroidEntryPoint
class ReturnInformationBottomSheet : Hilt_ReturnInformationBottomSheet() {

    private var binding: ReturnInformationBottomSheetBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ReturnInformationBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be collected while the fragment
        // instance itself may live on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.bottomSheetHeader?.closeImageView?.setOnClickListener(SheetClickListener(0, this))
        binding?.bottomSheetHeader?.titleTextView?.text = getString(R.string.your_return)
    }
}
