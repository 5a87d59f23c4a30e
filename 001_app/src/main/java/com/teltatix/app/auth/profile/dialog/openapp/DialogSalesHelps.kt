/*
 * Shows a dialog that cannot be cancelled by the back key or an outside tap. Its back and next
 * buttons get listeners built from 0 and this fragment. During onAttach, a host context that
 * implements SalesHelpsListener is saved in the shared static listener. onDestroyView clears that
 * listener and the binding, so any callback after that sees null.
 */
package com.teltatix.app.auth.profile.dialog.openapp

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding2.SalesHelpsDialogBinding
import app.listeners.SalesHelpsClickListener
import app.listeners.SalesHelpsDismissListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DialogSalesHelps : DialogFragment() {
    var binding: SalesHelpsDialogBinding? = null
    /**
     * A host context implementing this is picked up automatically in onAttach.
     */
    interface SalesHelpsListener {
        fun onPrimaryAction()
        fun onSecondaryAction()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that does not implement the interface leaves any previously stored listener in
        // place.
        if (context is SalesHelpsListener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SalesHelpsDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The field is static, so this clears the listener for all instances at once.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        binding?.let {
            // With let, the binding is it and this remains the fragment handed to both listeners.
            it.backButton.setOnClickListener(SalesHelpsClickListener(0,this))
            it.nextButton.setOnClickListener(SalesHelpsDismissListener(0,this))
        }
    }

    companion object {
        @JvmField var listener: SalesHelpsListener? = null
    }



}
