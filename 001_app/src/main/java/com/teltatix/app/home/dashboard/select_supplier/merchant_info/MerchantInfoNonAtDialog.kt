/*
 * Bottom-sheet dialog that collects a person's name and a shop name and sends them to the host as
 * a ProfileNonBridaBexUserRequest. The action button is enabled only while both fields are
 * non-blank. Each field's text listener checks its own new text against the other field's current
 * text. On tap the dialog is dismissed, both fields are read and the request goes to the listener.
 * That listener comes from the host context in onAttach and is cleared in onDetach. SheetCallback
 * turns any drag back into the expanded state.
 */
package com.teltatix.app.home.dashboard.select_supplier.merchant_info

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import com.teltatix.app.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.teltatix.app.network.model.request.ProfileNonBridaBexUserRequest
import dagger.hilt.android.AndroidEntryPoint
import app.merchantinfo.MerchantInfoShowListener
import app.textwatch.addTextListener
import app.textwatch.textOf

/**
 * Dialog that asks for the user's name and shop name and passes them to the hosting
 * context through [MerchantInfoListener].
 */
@AndroidEntryPoint
class MerchantInfoNonAtDialog : Hilt_MerchantInfoNonAtDialog() {

    /**
     * Set only when the hosting context implements the interface; a parent fragment is never
     * checked, so a host fragment does not receive the result.
     */
    private var listener: MerchantInfoListener? = null

    /** Receives the profile request built from the entered names. */
    interface MerchantInfoListener {
        fun onProfileSubmitted(request: ProfileNonBridaBexUserRequest)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MerchantInfoListener)
            listener = context
    }

    /**
     * Clearing the listener here means no callback is made while the dialog has no context.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_merchant_info_post_supplier_selection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<AppCompatButton>(R.id.button_action)
            .setOnClickListener {
                dismiss()
                // Both fields are read at tap time, so the request carries whatever text they hold
                // at that moment.
                val name     = requireView().findViewById<AppCompatEditText>(R.id.et_enter_your_name).textOf()
                val shopName = requireView().findViewById<AppCompatEditText>(R.id.et_enter_your_shop_name).textOf()
                // The shop name goes into merchantName and the person's name into ownerName.
                listener?.onProfileSubmitted(
                    ProfileNonBridaBexUserRequest(merchantName = shopName, ownerName = name)
                )
            }

        // Enables the button only when this field's new text and the shop name's current text are
        // both non-blank; a typed name with an empty shop name leaves it disabled.
        requireView().findViewById<AppCompatEditText>(R.id.et_enter_your_name)
            .addTextListener(false) { text ->
                requireView().findViewById<AppCompatButton>(R.id.button_action).isEnabled =
                    text.isNotBlank() &&
                    requireView().findViewById<AppCompatEditText>(R.id.et_enter_your_shop_name)
                        .textOf().isNotBlank()
            }

        // Mirrors the name check with the roles swapped, so whichever field changes last sets the
        // state using the other field's current text.
        requireView().findViewById<AppCompatEditText>(R.id.et_enter_your_shop_name)
            .addTextListener(false) { text ->
                requireView().findViewById<AppCompatButton>(R.id.button_action).isEnabled =
                    text.isNotBlank() &&
                    requireView().findViewById<AppCompatEditText>(R.id.et_enter_your_name)
                        .textOf().isNotBlank()
            }

        // Registered after the listeners are set up, so it is in place before the dialog first
        // shows.
        dialog?.setOnShowListener(MerchantInfoShowListener())
    }

    /** Keeps the sheet open at full height: a drag is turned back to the expanded state. */
    class SheetCallback(private val behavior: BottomSheetBehavior<FrameLayout>) : BottomSheetBehavior.BottomSheetCallback() {
        /**
         * Replacing STATE_DRAGGING with STATE_EXPANDED from inside the callback means a swipe
         * cannot carry the sheet to a collapsed or hidden state.
         */
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        /**
         * Slide offsets are ignored; only state changes matter.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    /**
     * Only delegates to the superclass, so dismissal behaves as in the base dialog.
     */
    override fun dismiss() {
        super.dismiss()
    }
}
