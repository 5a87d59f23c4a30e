/*
 * Presents a popup in which the user edits a delivery address and confirms it. onAttach takes the
 * host as the DeliveryAddressListener when it implements that interface, and onDetach clears it.
 * onViewCreated limits the allowed characters with UnsupportedCharacterFilter, ties the save
 * button's enabled state to the text, and prefills the field from the "defaultAddress" argument.
 * Pressing save logs an analytics event, dismisses the popup, then passes the entered text to the
 * listener.
 */
package com.teltatix.app.home.cart.payment_method.delivery_address

import app.orders.OnlineOrderAnalytics
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.filter.UnsupportedCharacterFilter
import javax.inject.Inject
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import app.textwatch.addTextListener

@AndroidEntryPoint
class PopupDeliveryAddressFragment : Hilt_PopupDeliveryAddressFragment() {

    @Inject
    lateinit var onlineOrderAnalytics: OnlineOrderAnalytics
    var listener: DeliveryAddressListener? = null
    /**
     * Both views are looked up again on every access through requireView(). They are therefore
     * usable only while the fragment has a view; at any other time requireView throws
     * IllegalStateException.
     */
    private val et_delivery_address: EditText get() = requireView().findViewById(R.id.et_delivery_address)
    private val button_save: AppCompatButton get() = requireView().findViewById(R.id.button_save)

    interface DeliveryAddressListener {
        fun saveAddress(address: String)
    }

    fun onSaveClicked() {
        onlineOrderAnalytics.trackOnlineOrder("clicked_confirm_shop_address")
        super.dismiss()
        // If the host does not implement DeliveryAddressListener and nothing else assigned the
        // listener, the entered address goes nowhere.
        listener?.saveAddress(et_delivery_address.text.toString())
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DeliveryAddressListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.popup_delivery_address, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        button_save.setOnClickListener { onSaveClicked() }
        et_delivery_address.filters = arrayOf<InputFilter>(UnsupportedCharacterFilter())
        // Save is only enabled while the address is not blank
        et_delivery_address.addTextListener(true) {
            button_save.isEnabled = !it.isBlank()
        }
        // A missing argument bundle or key gives null, and setText(null) leaves the field empty.
        val defaultAddress = arguments?.getString("defaultAddress")
        et_delivery_address.setText(defaultAddress)
    }
}
