/*
 * Shows a popup dialog with no title that the user cannot cancel. It inflates its layout through
 * view binding and keeps its own flag for whether it is showing. On attach it takes a
 * PermissionListener from the parent fragment or, when there is none, from the host context, and
 * it drops that listener on detach. show raises the flag after asking the FragmentManager to show
 * the dialog under a fixed tag, dismiss lowers it first, and isShowing reports it. Once the view
 * exists, the allow button, the close image and the agree checkbox are wired to outside listener
 * objects, which get this dialog or its binding.
 */
package com.teltatix.app.stilib.ui.dialog.permission

import purchaseditems.ActionClickListener
import purchaseditems.PurchasedItemsClickListener
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PermissionPopupDialogBinding
import app.navigation3.AgreeCheckListener
import app.navigation3.GlobalLayoutListener
import app.navigation3.ScreenHost

@AndroidEntryPoint
class ForegroundLocationDialog : Hilt_ForegroundLocationDialog(), ScreenHost {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Set in onAttach only if the chosen parent fragment or context implements PermissionListener.
     * Otherwise it stays null. onDetach sets it back to null.
     */
    @JvmField var listener: PermissionListener? = null
    var binding: PermissionPopupDialogBinding? = null
    /**
     * Backs isShowing. show sets it right after the show request, and dismiss resets it. It does
     * not follow the real window state.
     */
    var showing: Boolean = false

    override fun show(manager: FragmentManager) {
        show(manager, "UserinfoAndPersonalDataPermissionDialog")
        // DialogFragment.show only commits a transaction, so this flag becomes true before the
        // dialog is actually on screen.
        showing = true
    }

    override fun dismiss() {
        // Cleared before super.dismiss, so isShowing already returns false while the dismissal is
        // still running.
        showing = false
        super.dismiss()
    }


    override fun isShowing(): Boolean {
        return showing
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val created = super.onCreateDialog(savedInstanceState)
        // Android requires requestFeature before any content view is set, which is why it is
        // applied to the new dialog here.
        created.window?.requestFeature(Window.FEATURE_NO_TITLE)
        created.window?.attributes?.windowAnimations = android.R.style.Animation_Dialog
        // With these two settings, an outside touch or the back key cannot close the dialog, so it
        // closes only when dismiss is called.
        created.setCanceledOnTouchOutside(false)
        created.setCancelable(false)
        return created
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is the listener when there is one, otherwise the host context
        var listener: Any? = parentFragment
        // When a parent fragment exists, the context is never checked, even if the parent does not
        // implement the interface.
        if (listener == null) {
            listener = context
            if (listener is PermissionListener) {
                this.listener = listener
            }
        } else {
            if (listener is PermissionListener) {
                this.listener = listener
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = PermissionPopupDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDetach() {
        super.onDetach()
        this.listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback receives this dialog and runs on every global layout pass of the view tree.
        view.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(this))

        // Repeats the cancel settings on the dialog instance. The safe call skips them if no
        // dialog exists.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        binding?.apply {
            // The fixed codes 1 and 2 are passed, together with this dialog, to the click
            // listeners that handle the allow and close taps.
            allowButton.setOnClickListener(PurchasedItemsClickListener(1, this@ForegroundLocationDialog))
            closeImage.setOnClickListener(ActionClickListener(2, this@ForegroundLocationDialog))
            // Inside apply, binding is non-null, so the !! holds. The checkbox listener gets the
            // whole binding, not just the checkbox.
            agreeCheckBox.setOnCheckedChangeListener(AgreeCheckListener(binding!!))
        }
    }

    /**
     * The parent fragment or host activity must implement this interface for onAttach to pick it
     * up.
     */
    interface PermissionListener {
        fun onConfirm()
        fun onDismiss()
    }
}
