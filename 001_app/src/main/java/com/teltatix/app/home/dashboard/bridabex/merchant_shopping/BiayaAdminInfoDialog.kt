/*
 * Shows an information dialog whose single button closes it and then tells the host about it. A
 * listener is picked up in onAttach only when the attaching context implements DismissListener,
 * and it is cleared again in onDetach.
 */
package com.teltatix.app.home.dashboard.bridabex.merchant_shopping

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BiayaAdminInfoDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_biaya_admin_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rootView = this.requireView()
        val positiveButtonCancel = rootView.findViewById<View>(R.id.positive_btn) as AppCompatButton
        // The dialog is dismissed first and the listener is told second. With no listener, a click
        // only closes the dialog.
        positiveButtonCancel.setOnClickListener {
            dismiss()
            listener?.onDismissed()
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a context that implements DismissListener becomes the listener. Any other host
        // leaves it null, so the button click notifies nobody.
        if (context is DismissListener) {
            listener = context
        }
    }

    interface DismissListener {
        fun onDismissed()
    }

    private var listener: DismissListener? = null

    override fun onDetach() {
        super.onDetach()
        // Clearing the listener here means the detached dialog keeps no reference to its host.
        listener = null
    }
}
