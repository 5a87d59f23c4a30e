/*
 * Shows a supplier's name and address in a full-screen dialog with no title, over a dark overlay
 * background. A caller builds it with SupplierDialogFactory.newInstance, which stores both strings
 * in the fragment's arguments, and then calls showIn. onViewCreated later reads those same keys
 * back into the two text views. The back button or a touch outside closes it.
 */
package com.teltatix.app.home.dashboard.bridabex.merchant_shopping.schedule

import graphics.ImageFileEncoder
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PopUpDetailSupplierDialog : DialogFragment() {

    /**
     * The manager must not be null, because the !! throws a NullPointerException before anything
     * is shown. The tag lets the fragment be found again in that manager.
     */
    fun showIn(manager: FragmentManager?) {
        show(manager!!, "PopUpDetailSupplierDialog")
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_NoActionBar)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The no-title feature has to be requested before the dialog's content is set, which is
        // why it happens here rather than in onViewCreated.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(context?.let { ImageFileEncoder.getDrawable(it, R.color.blackOverlay) })
        dialog.window?.attributes?.windowAnimations = android.R.style.Animation_Dialog
        // FLAG_NOT_TOUCH_MODAL lets touches that fall outside the dialog window reach the windows
        // behind it.
        dialog.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_popup_detail_supplier, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument gives null, which leaves the text view empty instead of failing.
        requireView().findViewById<AppCompatTextView>(R.id.tv_name_of_the_supplier).text = arguments?.getString("supplier_name")
        requireView().findViewById<AppCompatTextView>(R.id.tv_wording).text = arguments?.getString("supplier_address")

        requireView().findViewById<AppCompatButton>(R.id.button_go_back).setOnClickListener { super.dismiss() }


    }

    class SupplierDialogFactory {
        companion object {
            /**
             * The keys written here must match the ones read in onViewCreated. The fragment
             * manager keeps the arguments, so the text comes back when the dialog is recreated.
             */
            fun newInstance(supplierName: String?, supplierAddress: String?): PopUpDetailSupplierDialog {
                return PopUpDetailSupplierDialog().apply {
                    arguments = Bundle().apply {
                        putString("supplier_name", supplierName)
                        putString("supplier_address", supplierAddress)
                    }
                }
            }
        }
    }



}
