/*
 * Shows a dialog that cannot be cancelled by the back key or an outside tap. It wires three
 * controls: the close icon, the back button and the next button, each with its own listener class
 * built from 0 and this fragment. A host context that implements SubmitRecordingListener is stored
 * in the companion's static listener during onAttach. onDestroyView clears both the binding and
 * that shared listener.
 */
package com.teltatix.app.auth.profile.dialog.openapp

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding2.DialogSubmitRecordingBinding
import app.listeners.ForwardingClickListener
import app.listeners.MultiActionClickListener
import app.listeners.SubmitRecordingClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DialogSubmitRecording : DialogFragment() {
    /**
     * Valid only while the view exists; it is reset to null in onDestroyView.
     */
    var binding: DialogSubmitRecordingBinding? = null

    interface SubmitRecordingListener {
        fun onPrimaryAction()
        fun onSecondaryAction()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a context implementing SubmitRecordingListener replaces the stored listener.
        if (context is SubmitRecordingListener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogSubmitRecordingBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The static field is shared by all instances, so this clears it everywhere.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        // Inside run, this is the binding, so the fragment is named with a qualified this in each
        // listener.
        binding?.run {
            closeImageView.setOnClickListener(SubmitRecordingClickListener(0,this@DialogSubmitRecording))
            backButton.setOnClickListener(MultiActionClickListener(0,this@DialogSubmitRecording))
            nextButton.setOnClickListener(ForwardingClickListener(0,this@DialogSubmitRecording))
        }
    }

    companion object {
        @JvmField var listener: SubmitRecordingListener? = null
    }

}
