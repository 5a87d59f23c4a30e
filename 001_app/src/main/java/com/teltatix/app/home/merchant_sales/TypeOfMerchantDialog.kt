/*
 * Shows a dialog for choosing between a grosiran and a satuan buyer type, and reports the choice
 * to whichever host implements TypeSelectionListener. onAttach picks the listener, and
 * onViewCreated wires the rows, radio buttons and buttons to two toggle methods. Each toggle
 * repaints both options, so after any tap exactly one option is checked and highlighted. The Next
 * button dismisses the dialog and passes the grosiran radio's checked state as isWholeSaleBuyer.
 * Views are looked up once and then kept in viewCache.
 */
package com.teltatix.app.home.merchant_sales

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TypeOfMerchantDialog : DialogFragment() {

    companion object {
        private const val DEFAULT_INDEX = 0
        const val INITIAL_VALUE = 0
    }

    /**
     * Null until onAttach finds a host that implements the interface, and reset to null in
     * onDetach. While it is null, Next only dismisses the dialog.
     */
    private var listener: TypeSelectionListener? = null

    interface TypeSelectionListener{
        fun onBuyerTypeSelected(isWholeSaleBuyer: Boolean)
    }

    /**
     * A dialog shown from a fragment reports to that parent fragment; otherwise it reports to the
     * host context. A host that does not implement TypeSelectionListener leaves listener null and
     * raises no error.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parentFragment = parentFragment

        if(parentFragment == null){
            if(context is TypeSelectionListener){
                listener = context
            }
        }else{
            if(parentFragment is TypeSelectionListener){
                listener = parentFragment
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dialog_popup_chose_type_of_buyer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findCachedView(R.id.btn_next) as AppCompatButton).setOnClickListener {
            // The dialog is dismissed first, and then the grosiran radio is read from the cached
            // view. The listener receives true only when the grosiran option was checked.
            dismiss()
            listener?.apply {
                val isGrosiran = (findCachedView(R.id.rb_grosiran) as AppCompatRadioButton).isChecked
                onBuyerTypeSelected(isGrosiran)
            }
        }

        (findCachedView(R.id.cl_grosiran) as ConstraintLayout).setOnClickListener {
            // A whole row and its radio button (wired below) call the same toggle, so a tap
            // anywhere on an option selects it.
            enableGrosiranSelected()
        }

        (findCachedView(R.id.cl_satuan) as ConstraintLayout).setOnClickListener {
            disableGrosiranSelected()
        }

        (findCachedView(R.id.rb_grosiran) as AppCompatRadioButton).setOnClickListener {
            enableGrosiranSelected()
        }

        (findCachedView(R.id.rb_satuan) as AppCompatRadioButton).setOnClickListener {
            disableGrosiranSelected()
        }

        (findCachedView(R.id.tv_select_buyer_title) as AppCompatTextView).setOnClickListener {
            // A tap on the title closes the dialog with no callback. This is one of only two ways
            // out, because onCreateDialog turns off back-press and outside-touch cancelling.
            dismiss()
        }
    }

    /**
     * Keyed by view id. It holds only views that were found, never null, and it is never cleared.
     */
    private var viewCache = mutableMapOf<Int, View>()

    /**
     * Returns the cached view when one is present. Otherwise it searches the fragment's root view
     * and caches a hit. It returns null while the view does not exist yet or when the id is not in
     * it.
     */
    fun findCachedView(index: Int): View? {
        if (viewCache.containsKey(index)) {
            return viewCache.getValue(index)
        } else {
            return view?.findViewById<View>(index)?.also {
                viewCache[index] = it
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the host reference, so the detached fragment keeps no link to its former host.
        listener = null
    }

    /**
     * requestFeature has to run here, before the fragment's view becomes the dialog content.
     * isCancelable = false also blocks the back button, not only outside touches.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.attributes?.windowAnimations = android.R.style.Animation_Dialog
        dialog.setCanceledOnTouchOutside(false)
        isCancelable = false
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // A WRAP_CONTENT window first measures the rows with no set width, where their 0dp texts get none and stand a
        // letter a line; the first row then keeps that height and leaves none for the second row and "Lanjut".
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Makes satuan the selection. It unchecks the grosiran radio and dims its lines and texts
     * (title dark_900, info dark_400), then checks the satuan radio and highlights its lines and
     * texts (title green_400, info dark_500).
     */
    private fun disableGrosiranSelected(){
        (findCachedView(R.id.rb_grosiran) as AppCompatRadioButton).isChecked = false
        val grosiranLineDrawable = getLineDrawable(false)
        findCachedView(R.id.line_view_1)!!.background = grosiranLineDrawable
        findCachedView(R.id.line_view_2)!!.background = grosiranLineDrawable
        (findCachedView(R.id.tv_grosiran) as AppCompatTextView).setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_900))
        (findCachedView(R.id.tv_grosiran_info) as AppCompatTextView).setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_400))
        (findCachedView(R.id.rb_satuan) as AppCompatRadioButton).isChecked = true
        val satuanLineDrawable = getLineDrawable(true)
        findCachedView(R.id.line_view_3)!!.background = satuanLineDrawable
        findCachedView(R.id.line_view_4)!!.background = satuanLineDrawable
        (findCachedView(R.id.tv_satuan) as AppCompatTextView).setTextColor(ContextCompat.getColor(requireContext(), R.color.green_400))
        (findCachedView(R.id.tv_satuan_info) as AppCompatTextView).setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_500))
    }

    /**
     * The mirror of disableGrosiranSelected. Grosiran gets the checked radio, enabled lines and
     * green_400/dark_500 texts; satuan gets the unchecked radio, disabled lines and
     * dark_900/dark_400 texts.
     */
    private fun enableGrosiranSelected(){
        (findCachedView(R.id.rb_grosiran) as AppCompatRadioButton).isChecked = true
        val grosiranLineDrawable = getLineDrawable(true)
        findCachedView(R.id.line_view_1)!!.background = grosiranLineDrawable
        findCachedView(R.id.line_view_2)!!.background = grosiranLineDrawable
        (findCachedView(R.id.tv_grosiran) as AppCompatTextView).setTextColor(ContextCompat.getColor(requireContext(), R.color.green_400))
        (findCachedView(R.id.tv_grosiran_info) as AppCompatTextView).setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_500))
        (findCachedView(R.id.rb_satuan) as AppCompatRadioButton).isChecked = false
        val satuanLineDrawable = getLineDrawable(false)
        findCachedView(R.id.line_view_3)!!.background = satuanLineDrawable
        findCachedView(R.id.line_view_4)!!.background = satuanLineDrawable
        (findCachedView(R.id.tv_satuan) as AppCompatTextView).setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_900))
        (findCachedView(R.id.tv_satuan_info) as AppCompatTextView).setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_400))
    }

    /**
     * Returns the enabled or the disabled line shape. Each toggle calls it once per option and
     * sets the result on both of that option's lines.
     */
    fun getLineDrawable(selected: Boolean): Drawable? {
        return if (selected) {
            ContextCompat.getDrawable(requireContext(), R.drawable.shape_medium_line_enabled)
        } else {
            ContextCompat.getDrawable(requireContext(), R.drawable.shape_medium_line_disabled)
        }
    }
}
