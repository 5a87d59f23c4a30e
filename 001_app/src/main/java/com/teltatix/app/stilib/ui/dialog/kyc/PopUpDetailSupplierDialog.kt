/*
 * Shows a supplier's name and address in a dialog with a go-back button that dismisses it.
 * Factory.newInstance stores both strings in the arguments bundle, which outlives fragment
 * recreation. onViewCreated reads them back into text views found through a per-fragment cache.
 * onCreate picks the theme, and onCreateDialog then removes the title, sets an overlay background
 * and a standard animation, and lets touches outside the window pass to windows behind it.
 */
package com.teltatix.app.stilib.ui.dialog.kyc

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows a supplier's name and address, passed in as arguments through Factory.newInstance.
 */
@AndroidEntryPoint
class PopUpDetailSupplierDialog : Hilt_PopUpDetailSupplierDialog() {

    var viewCache = LinkedHashMap<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when called before onCreateDialog builds the dialog, so it
        // belongs here.
        setStyle(STYLE_NORMAL, R.style.AppTheme_NoActionBar)
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_popup_detail_supplier, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument gives null, which leaves the text view empty.
        findCachedView<AppCompatTextView>(R.id.tv_name_of_the_supplier).text =
            arguments?.getString("supplier_name")
        findCachedView<AppCompatTextView>(R.id.tv_wording).text =
            arguments?.getString("supplier_address")

        findCachedView<AppCompatButton>(R.id.button_go_back).setOnClickListener { dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(
            context?.let {
                // A colour resource loads as a ColorDrawable. With no context, null is passed as
                // the background.
                ContextCompat.getDrawable(
                    it,
                    R.color.blackOverlay
                )
            }
        )

        dialog.window?.attributes?.windowAnimations = android.R.style.Animation_Dialog

        // Passing the same flag as both value and mask sets only that bit and leaves the other
        // window flags unchanged.
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )
        // Unlike the BridaBex dialogs, back press and outside touch close this one.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        return dialog
    }

    // Looks a view up by id in the fragment's view once and keeps it for later calls.
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T {
        var cached = viewCache[id]
        if (cached == null) {
            // This searches the fragment's view, which is null until onCreateView returns, so a
            // lookup before then caches nothing.
            cached = view?.findViewById<View>(id)
            if (cached != null) {
                viewCache[id] = cached
            }
        }
        return cached as T
    }

    companion object {
        const val DEFAULT_INDEX = 0

    }

    object Factory {
        @JvmStatic
        fun newInstance(supplierName: String?, supplierAddress: String?): PopUpDetailSupplierDialog {
            val fragment = PopUpDetailSupplierDialog()
            val bundle = Bundle().apply {
                putString("supplier_name", supplierName)
                putString("supplier_address", supplierAddress)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
