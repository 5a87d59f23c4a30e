/*
 * Shows an admin-fee info dialog whose single positive button closes it and notifies the host. The
 * host is picked up as Listener in onAttach and dropped in onDetach, so the callback reaches only
 * an attached host that implements Listener.
 */
package com.teltatix.app.stilib.ui.activity.transaction.loanconformation

import androidx.appcompat.widget.AppCompatButton
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BiayaAdminInfoDialog : Hilt_BiayaAdminInfoDialog() {
    /**
     * Looked up on each access through requireView, so it works only while the fragment's view
     * exists, as it does in onViewCreated.
     */
    private val positive_btn: AppCompatButton get() = requireView().findViewById(R.id.positive_btn)


    var listener: Listener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_biaya_admin_info, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host implements Listener. Otherwise positive clicks only
        // close the dialog.
        if (context is Listener) {
            this.listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        this.listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismiss runs before the callback, so the listener is notified while the dialog is
        // already closing.
        positive_btn.setOnClickListener {
            dismiss()
            listener?.onPositiveClicked()
        }
    }

    interface Listener {
        fun onPositiveClicked()
    }
}
