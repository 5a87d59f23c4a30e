/*
 * Shows an AwanDatePicker inside a dialog that is set up from fragment arguments.
 * SpinnerDatePickerFactory packs the title, position, year, month, day and the minimum and maximum
 * dates into those arguments. onViewCreated reads them back to set the title, the optional date
 * bounds and the displayed date, then hands the select button to SectionOrDatePickerClickListener.
 * The selection listener is found in onAttach, from the parent fragment or else the context,
 * cleared in onDetach, and exposed as a public field.
 */
package com.teltatix.app.stilib.ui.dialog.spinner

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import app.orderdetail.SectionOrDatePickerClickListener
import com.teltatix.app.R
import com.teltatix.app.stilib.custom.view.datepicker.AwanDatePicker
import java.util.Date

/*
* This class implements DialogFragment class which consists of AwanDatePicker inner in it
*/
class SpinnerDatePickerDialog : DialogFragment() {

    /**
     * Removes the window title, places the blackOverlay color drawable behind the content and uses
     * the platform dialog animation. Each of these steps is skipped if the dialog has no window.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(context?.let { context -> AppCompatResources.getDrawable(context, R.color.blackOverlay) })
        dialog.window?.attributes?.windowAnimations = android.R.style.Animation_Dialog

        return dialog
    }

    /**
     * Public so that code outside this class can read it. It is null unless onAttach found an
     * implementation.
     */
    @JvmField
    var selectListener: SpinnerSelectListener? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When a parent fragment exists, only it is checked for SpinnerSelectListener, never the
        // context.
        parentFragment.let {
            if (it == null) {
                if (context is SpinnerSelectListener) {
                    selectListener = context
                } else {
                    return
                }
            } else {
                if (it is SpinnerSelectListener) {
                    selectListener = it
                } else {
                    return
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when called before the dialog is created, and onCreate runs
        // before onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.AppTheme_NoActionBar)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_spinner_date_picker, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        selectListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = arguments?.getString("title")
        findChildView(R.id.textDialogTitle).let {
            (it as AppCompatTextView).text = title
        }

        // A minDate of 0 means no lower bound. A missing key also reads as 0, so leaving it out
        // has the same effect. The value is passed to Date as epoch milliseconds.
        if (arguments?.getLong("minDate") != 0L){
            arguments?.let { args ->
                val minDate = Date(args.getLong("minDate"))
                findChildView(R.id.datePicker).let {
                    (it as AwanDatePicker).setMinimumDate(minDate)
                }
            }
        }

        // The upper bound follows the same rule: a value of 0, or a missing key, leaves it unset.
        if (arguments?.getLong("maxDate") != 0L){
            arguments?.let { args ->
                val maxDate = Date(args.getLong("maxDate"))
                findChildView(R.id.datePicker).let {
                    (it as AwanDatePicker).setMaximumDate(maxDate)
                }
            }
        }

        // The displayed date is set after both bounds. Any missing year, month or day key reads as
        // 0.
        arguments ?.also {
            findChildView(R.id.datePicker).let { view ->
                (view as AwanDatePicker)
                    .setDisplayedDate(it.getInt("year"), it.getInt("month"), it.getInt("day"))
            }
        }

        findChildView(R.id.buttonDialogSelectDate).let {
            (it as AppCompatButton).setOnClickListener(SectionOrDatePickerClickListener(1, this))
        }

    }

    private val viewCache : LinkedHashMap<Int, View?> = LinkedHashMap()
    /**
     * Caches found views by id. Lookups that find nothing are not cached and are repeated on the
     * next call.
     */
    private fun findChildView(id: Int): View? {
        var view: View? = viewCache[id]
        if (view != null) {
            return view
        }
        view = this.view?.findViewById(id)
        if (view == null) {
            return null
        }
        viewCache[id] = view
        return view
    }

    /**
     * Building through this factory puts every value that onViewCreated reads into the arguments
     * Bundle, which the fragment framework restores when the dialog is recreated.
     */
    object SpinnerDatePickerFactory {
        fun newInstance(
            title: String,
            position: Int,
            year: Int,
            month: Int,
            day: Int,
            minDate: Long,
            maxDate: Long,
        ): SpinnerDatePickerDialog {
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

    interface SpinnerSelectListener {
        /**
         * Both parameters are nullable, so implementers must handle a missing position or value.
         */
        fun onSpinnerItemSelected(position: Int?, value: String?)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
