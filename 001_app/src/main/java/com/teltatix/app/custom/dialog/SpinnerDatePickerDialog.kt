/*
 * Shows a date picker dialog whose title, starting date, optional minimum and maximum dates and a
 * position value come from an arguments bundle built by newInstance. On attach it takes its
 * OnItemSelectListener from the parent fragment when nested, or otherwise from the host context,
 * and drops it again on detach. The dialog window is set up in onCreateDialog, the layout is
 * inflated in onCreateView, and onViewCreated applies the arguments to the AwanDatePicker. The
 * select button is then handed to a SpinnerDialogClickListener built with 1 and this dialog.
 */
package com.teltatix.app.custom.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.teltatix.app.R
import com.teltatix.app.auth.changenumber.otp.SpinnerDialogClickListener
import com.teltatix.app.custom.AwanDatePicker

import drawables.DrawableLoader

import java.util.Date

class SpinnerDatePickerDialog : DialogFragment() {
    var listener: OnItemSelectListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A nested dialog only checks the parent fragment and never falls back to the context; if
        // neither side implements the interface, listener stays null.
        when (parentFragment) {
            null -> if (context is OnItemSelectListener) listener = context
            else -> if (parentFragment is OnItemSelectListener) listener = parentFragment as OnItemSelectListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_NoActionBar)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature has to run before any content is added to the window, which is why it
        // sits right after the dialog is created and before onCreateView's layout is attached.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(context?.let { DrawableLoader.getDrawable(it, R.color.blackOverlay) })
        dialog.window?.attributes?.windowAnimations = android.R.style.Animation_Dialog
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_spinner_date_picker, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference keeps the dialog from holding on to a host it is no longer
        // attached to.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val textDialogTitle = requireView().findViewById<AppCompatTextView>(R.id.textDialogTitle)
        textDialogTitle.text = arguments?.getString("title")
        // Zero means no bound: getLong returns 0 for a missing key, so newInstance(..., minDate =
        // 0L, ...) leaves the picker's minimum unset. If arguments is null, null != 0L is true,
        // but minDate is then null and is skipped.
        if (arguments?.getLong("minDate") != 0L) {
            val minDate = arguments?.getLong("minDate")?.let { Date(it) }
            if (minDate != null) {
                requireView().findViewById<AwanDatePicker>(R.id.datePicker).setMinimumDate(minDate)
            }
        }
        if (arguments?.getLong("maxDate") != 0L) {
            val maxDate = arguments?.getLong("maxDate")?.let { Date(it) }
            if (maxDate != null) {
                requireView().findViewById<AwanDatePicker>(R.id.datePicker).setMaximumDate(maxDate)
            }
        }
        arguments?.let { args ->
            requireView().findViewById<AwanDatePicker>(R.id.datePicker).run {
                // Missing keys read as 0. Month is passed on exactly as newInstance stored it.
                updateDate(args.getInt("year"), args.getInt("month"), args.getInt("day"))
            }
        }
        requireView().findViewById<AppCompatButton>(R.id.buttonDialogSelectDate).setOnClickListener(SpinnerDialogClickListener(1, this))
    }

    fun showDialog(fragmentManager: FragmentManager) {
        show(fragmentManager, "SpinnerDatePickerDialog")
    }

    companion object Factory {
        /**
         * Every value goes into the arguments bundle rather than into fields, so it is still
         * available when the framework recreates the fragment; pass 0 for minDate or maxDate to
         * leave that bound off.
         */
        fun newInstance(title: String, position: Int, year: Int, month: Int, day: Int, minDate: Long, maxDate: Long): SpinnerDatePickerDialog {
            return SpinnerDatePickerDialog().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putInt("position", position)
                    putInt("year", year)
                    putInt("month", month)
                    putInt("day", day)
                    putLong("minDate", minDate)
                    putLong("maxDate", maxDate)
                }
            }
        }
    }

    interface OnItemSelectListener {
        fun onItemSelect(position: Int, year: Int, month: Int, text: String, value: Int?)
    }
}
