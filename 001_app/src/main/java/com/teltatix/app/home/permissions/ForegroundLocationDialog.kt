/*
 * A dialog fragment that asks for user-data and location consent; it cannot be cancelled, and its
 * layout comes from PopupUserDataPermissionBinding. onAttach keeps the host as listener when it
 * implements ForegroundLocationListener, and onDetach clears it. onViewCreated wires the allow
 * button, close image and agree checkbox to listener objects, passing the is_mandatory argument to
 * the allow listener. attachFragment, dismiss and isReady keep isShowing in step, so
 * FragmentCallback users can ask whether the dialog is up.
 */
package com.teltatix.app.home.permissions

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import app.binding2.PopupUserDataPermissionBinding
import app.cart.recommendation.NavigationClickListener
import app.fragment.ForegroundLocationClickListener
import app.fragment.ForegroundLocationLayoutListener
import app.fragment.ForegroundSwitchEnabledListener
import app.fragment.FragmentCallback
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForegroundLocationDialog() : Hilt_ForegroundLocationDialog(), FragmentCallback {

    companion object {
        const val ZERO_CODE = 0
    }

    /**
     * Host callbacks. onAttach picks the host up only when it implements this interface; otherwise
     * listener stays null.
     */
    interface ForegroundLocationListener {
        fun onCloseClicked()
        fun onAllowClicked(shouldOpenLocationSetting:Boolean?)
    }

    /**
     * Null until onCreateView inflates it, so the apply block in onViewCreated reaches it through
     * a safe call.
     */
    var binding:PopupUserDataPermissionBinding? = null
    var listener: ForegroundLocationListener? = null
    var isShowing:Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.attributes?.windowAnimations = android.R.style.Animation_Dialog //this is what changes the fade style
        // Neither an outside tap nor back press closes the dialog, so it leaves through its own
        // buttons or a dismiss call.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ForegroundLocationListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = PopupUserDataPermissionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.viewTreeObserver.addOnGlobalLayoutListener(
            ForegroundLocationLayoutListener(
            this
        )
        )
        // Repeats the onCreateDialog settings on the live dialog once the view exists.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        
        // Null when no arguments bundle was set, and false when the bundle lacks is_mandatory.
        val shouldOpenLocationSetting = arguments?.getBoolean("is_mandatory")
        binding?.apply {
            allowButton.setOnClickListener(ForegroundLocationClickListener(
                    this@ForegroundLocationDialog,
                    shouldOpenLocationSetting,
                    ZERO_CODE
            ))
            closeImage.setOnClickListener(NavigationClickListener(
                    1,
                    this@ForegroundLocationDialog
            ))
            // Inside apply, this is the binding, not the fragment, so the checkbox listener
            // receives the binding while the other two receive the fragment.
            agreeCheckBox.setOnCheckedChangeListener(ForegroundSwitchEnabledListener(
                    this
            ))
        }

    }

    /**
     * isShowing turns true after show with this tag. isReady reports it until dismiss sets it false.
     */
    override fun attachFragment(fragmentManager: FragmentManager) {
        show(fragmentManager, "UserinfoAndPersonalDataPermissionDialog")
        this.isShowing = true
    }

    /**
     * The flag is cleared before super.dismiss runs, so isReady reports false from this point.
     */
    override fun dismiss() {
        isShowing = false
        super.dismiss()
    }

    override fun isReady(): Boolean {
        return isShowing
    }

}
