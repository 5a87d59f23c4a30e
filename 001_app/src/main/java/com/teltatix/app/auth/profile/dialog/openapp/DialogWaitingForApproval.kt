/*
 * Shows a dialog that cannot be cancelled by the back key or an outside tap. Its one back button
 * gets a listener built from 0 and this fragment. Unlike the sibling dialogs, it has no static
 * listener, and onDestroyView releases only the binding.
 */
package com.teltatix.app.auth.profile.dialog.openapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding2.DialogWaitingForApprovalBinding
import app.listeners.ApprovalAndSearchClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DialogWaitingForApproval : DialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: DialogWaitingForApprovalBinding? =
        null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding =
            DialogWaitingForApprovalBinding.inflate(
                inflater,
                container,
                false
            )
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        binding?.run {
            // Inside run, this is the binding, so the fragment is passed as
            // this@DialogWaitingForApproval.
            backButton.setOnClickListener(ApprovalAndSearchClickListener(0,this@DialogWaitingForApproval))
        }
    }
}
